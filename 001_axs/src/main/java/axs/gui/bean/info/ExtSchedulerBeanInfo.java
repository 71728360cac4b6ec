/*
 * Declares bean type 26 with the scheduler config panel, followed by a segregation panel only when
 * GuiUtils.isXAM() is false; it has no control panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.SchedulerConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtSchedulerBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 26;
	}

	protected void addPanels() {
		addPanel(new SchedulerConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
