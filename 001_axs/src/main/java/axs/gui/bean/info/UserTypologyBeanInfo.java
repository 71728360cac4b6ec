/*
 * Declares bean type 22, whose only panel is the generic ConfigBeanPanel, with no extra properties
 * and no segregation panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ConfigBeanPanel;
import axs.wsm.beans.ProfileConstants;

public class UserTypologyBeanInfo extends ObjectBeanInfo implements ProfileConstants {
	public short getBeanType() {
		return 22;
	}

	/**
	 * @inheritDoc
	 */
	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this));
	}
}
