/*
 * Declares bean type 63, whose only panel is the field profile config panel, with no segregation
 * panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.FieldProfileConfigBeanPanel;

public class ExtFieldProfileBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 63;
	}

	protected void addPanels() {
		addPanel(new FieldProfileConfigBeanPanel(this));
	}
}
