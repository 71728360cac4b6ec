/*
 * Bean info for type 23 that shows only the generic ConfigBeanPanel, with no segregation panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ConfigBeanPanel;
import axs.wsm.beans.ProfileConstants;

public class AreaBeanInfo extends ObjectBeanInfo implements ProfileConstants {
	public short getBeanType() {
		return 23;
	}

	/**
	 * @inheritDoc
	 */
	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this));
	}
}
