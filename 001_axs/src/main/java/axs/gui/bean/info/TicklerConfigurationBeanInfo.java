/*
 * Declares bean type 150 with the tickler configuration config panel, followed by a segregation
 * panel only when GuiUtils.isXAM() is false; no control panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.TicklerConfigurationConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class TicklerConfigurationBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 150;
	}

	protected void addPanels() {
		addPanel(new TicklerConfigurationConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
