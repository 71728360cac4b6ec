package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.OnAdrComboEditor;
import axs.gui.bean.editors.button.OnDirectionUnknownComboEditor;
import axs.gui.bean.editors.button.OnTrailComboEditor;
import axs.gui.bean.editors.combo.PlateReaderTransitDirectionComboEditor;
import axs.gui.bean.editors.combo.SeleaPlateReaderTypeComboEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a plate reader: the reader's, its transit direction and what it does with a plate
 * of dangerous goods (ADR), with a trailer or with no direction; a Selea reader has its model.
 */
public class PlateReaderConfigBeanPanel extends ReaderConfigBeanPanel {

	public PlateReaderConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		if (getObjectBeanInfo().getObjectType() == 258) {
			addProperty("plateReaderType", "PlateReader.type", SeleaPlateReaderTypeComboEditor.class);
		}
		addProperty("swipeConversion", "PlateReader.swipeConversion", PlateReaderTransitDirectionComboEditor.class);
		addProperty("onAdr", "PlateReader.onAdr", OnAdrComboEditor.class);
		addProperty("onTrail", "PlateReader.onTrail", OnTrailComboEditor.class);
		addProperty("onDirectionUnknown", "PlateReader.onDirectionUnknown", OnDirectionUnknownComboEditor.class);
	}
}
