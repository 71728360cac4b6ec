/*
 * Declares bean type 251 with the Lda group config panel and, when GuiUtils.isXAM() is false, a
 * segregation panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.LdaGroupConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class LdaGroupBeanInfo extends ObjectBeanInfo implements ProfileConstants {
	public short getBeanType() {
		return 251;
	}

	/**
	 * @inheritDoc
	 */
	protected void addPanels() {
		addPanel(new LdaGroupConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			// Builds the segregation panel with the flags true, false, true instead of the
			// one-argument constructor.
			addPanel(new SegregationBeanPanel(this, true, false, true));
		}
	}
}
