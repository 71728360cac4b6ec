/*
 * Declares bean type 85 with the report layout config panel, and a segregation panel after it only
 * when GuiUtils.isXAM() is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ReportLayoutConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ReportLayoutBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 85;
	}

	protected void addPanels() {
		addPanel(new ReportLayoutConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
