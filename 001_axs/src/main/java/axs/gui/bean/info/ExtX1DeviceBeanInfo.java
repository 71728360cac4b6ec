/*
 * Declares bean type 131 and adds the X1 device config panel and a control panel, then the
 * segregation panel only when GuiUtils.isXAM() returns false, giving two or three panels.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.X1DeviceConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtX1DeviceBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 131;
	}

	protected void addPanels() {
		addPanel(new X1DeviceConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
