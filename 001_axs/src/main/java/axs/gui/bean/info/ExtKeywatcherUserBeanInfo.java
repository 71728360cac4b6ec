/*
 * Declares bean type 104, shown through one panel: the keywatcher user config panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.KeywatcherUserConfigBeanPanel;

public class ExtKeywatcherUserBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 104;
	}

	protected void addPanels() {
		addPanel(new KeywatcherUserConfigBeanPanel(this));
	}
}
