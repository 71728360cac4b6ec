/*
 * Declares bean type 44 with the time period config panel, followed by a segregation panel only
 * when GuiUtils.isXAM() is false; no control panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.TimePeriodConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class TimePeriodBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 44;
	}

	protected void addPanels() {
		addPanel(new TimePeriodConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
