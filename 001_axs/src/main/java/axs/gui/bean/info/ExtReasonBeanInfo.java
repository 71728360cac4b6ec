/*
 * Declares bean type 9 with the reason config panel and, when GuiUtils.isXAM() is false, a
 * segregation panel; no control panel is added.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ReasonConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtReasonBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 9;
	}

	protected void addPanels() {
		addPanel(new ReasonConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
