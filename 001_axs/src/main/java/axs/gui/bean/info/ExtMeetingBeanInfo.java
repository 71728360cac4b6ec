/*
 * Declares bean type 134 with the meeting config panel as its single panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.MeetingConfigBeanPanel;

public class ExtMeetingBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 134;
	}

	protected void addPanels() {
		addPanel(new MeetingConfigBeanPanel(this));
	}
}
