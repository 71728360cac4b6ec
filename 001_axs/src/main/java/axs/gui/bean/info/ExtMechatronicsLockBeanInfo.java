/*
 * Declares bean type 166 with a mechatronics lock config panel and a lock-specific control panel;
 * it adds no segregation panel in any mode.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ExtMechatronicsLockControlBeanPanel;
import axs.gui.bean.info.panels.MechatronicsLockConfigBeanPanel;
import axs.wsm.beans.ProfileConstants;

public class ExtMechatronicsLockBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 166;
	}

	protected void addPanels() {
		addPanel(new MechatronicsLockConfigBeanPanel(this));
		addPanel(new ExtMechatronicsLockControlBeanPanel(this));
	}
}
