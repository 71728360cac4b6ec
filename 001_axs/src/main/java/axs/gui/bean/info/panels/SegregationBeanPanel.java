package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.AreaComboEditor;
import axs.gui.bean.editors.combo.CompanyComboEditor;
import axs.gui.bean.editors.combo.LayerComboEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The segregation panel: the company, the area and the layer an object belongs to,
 * which decide the operators that see it.
 */
public class SegregationBeanPanel extends PanelBeanInfo {

	private final boolean company;
	private final boolean area;
	private final boolean layer;

	public SegregationBeanPanel(ObjectBeanInfo objectBeanInfo) {
		this(objectBeanInfo, true, true, true);
	}

	/**
	 * @param company whether the company of the object is shown
	 * @param area whether the area of the object is shown
	 * @param layer whether the layer of the object is shown
	 */
	public SegregationBeanPanel(ObjectBeanInfo objectBeanInfo, boolean company, boolean area, boolean layer) {
		super(objectBeanInfo);
		this.company = company;
		this.area = area;
		this.layer = layer;
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		if (company) {
			addProperty("company", "segregation.company", CompanyComboEditor.class, NOT_REQUIRED);
		}
		if (area) {
			addProperty("area", "segregation.area", AreaComboEditor.class, NOT_REQUIRED);
		}
		if (layer) {
			addProperty("layer", "segregation.layer", LayerComboEditor.class, NOT_REQUIRED);
		}
	}

	@Override
	public String getPanelName() {
		return "segregationPanel";
	}
}
