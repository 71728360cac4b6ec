/*
 * Declares bean type 107, shown through one panel: the keywatcher key config panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.KeywatcherKeyConfigBeanPanel;

public class ExtKeywatcherKeyBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 107;
	}

	protected void addPanels() {
		addPanel(new KeywatcherKeyConfigBeanPanel(this));
	}
}
