/*
 * Declares bean type 10 and, on the first getPanels call, adds the field device config panel and a
 * control panel, then a segregation panel unless GuiUtils.isXAM() holds.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.FieldDeviceConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtFieldDeviceBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 10;
	}

	protected void addPanels() {
		addPanel(new FieldDeviceConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
