/*
 * Declares bean type 165 and builds its config panel inline from the generic ConfigBeanPanel, then
 * adds control and, when GuiUtils.isXAM() is false, segregation panels.
 */
package axs.gui.bean.info;

import axs.gui.bean.editors.combo.FdTransitDirectionComboEditor;
import axs.gui.bean.info.panels.ConfigBeanPanel;
import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

import java.beans.IntrospectionException;

public class ExtLockOnlineBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 165;
	}

	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this) {
			@Override
			protected void addProperties() throws IntrospectionException {
				// Keeps the base config properties first, then appends an enabled check box and
				// swipeConversion, which is edited with the transit direction combo.
				super.addProperties();
				addCheckBox("enabled", "enabled");
				addProperty("swipeConversion", "LockOnline.swipeConversion", FdTransitDirectionComboEditor.class);
			}
		});
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
