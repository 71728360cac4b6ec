/*
 * Declares bean type 126 and adds the summary config panel and a control panel, then the
 * segregation panel only when GuiUtils.isXAM() returns false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.SummaryConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class SummaryBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 126;
	}

	protected void addPanels() {
		addPanel(new SummaryConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
