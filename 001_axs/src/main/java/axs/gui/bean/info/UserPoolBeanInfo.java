/*
 * Declares bean type 223 with the generic ConfigBeanPanel and the user pool control panel, without
 * any GuiUtils.isXAM() check.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ConfigBeanPanel;
import axs.gui.bean.info.panels.UserPoolControlBeanPanel;

public class UserPoolBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 223;
	}

	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this));
		addPanel(new UserPoolControlBeanPanel(this));
	}
}
