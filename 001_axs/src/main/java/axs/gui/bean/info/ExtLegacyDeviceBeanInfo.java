/*
 * Declares bean type 142 and adds the legacy device config panel and a control panel, then the
 * segregation panel when GuiUtils.isXAM() is false, so two or three panels result.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.LegacyDeviceConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtLegacyDeviceBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 142;
	}

	protected void addPanels() {
		addPanel(new LegacyDeviceConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
