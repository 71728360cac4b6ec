/*
 * Declares bean type 133 with the participant config panel followed by the user cards panel, with
 * no GuiUtils.isXAM() check.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ParticipantConfigBeanPanel;
import axs.gui.bean.info.panels.UserCardsBeanPanel;

public class ParticipantBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 133;
	}

	protected void addPanels() {
		addPanel(new ParticipantConfigBeanPanel(this));
		addPanel(new UserCardsBeanPanel(this));
	}
}
