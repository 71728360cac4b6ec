/*
 * Declares bean type 62 with the item config panel as its single panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ItemConfigBeanPanel;

public class ExtItemBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 62;
	}

	protected void addPanels() {
		addPanel(new ItemConfigBeanPanel(this));
	}
}
