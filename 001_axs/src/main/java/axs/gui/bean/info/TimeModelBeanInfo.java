/*
 * Declares bean type 43 with the time model config panel, followed by a segregation panel only
 * when GuiUtils.isXAM() is false; no control panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.TimeModelConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class TimeModelBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 43;
	}

	protected void addPanels() {
		addPanel(new TimeModelConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
