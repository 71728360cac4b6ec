/*
 * Declares bean type 13 with the site config panel plus, when GuiUtils.isXAM() returns false, a
 * segregation panel; there is no control panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.SiteConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class SiteBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 13;
	}

	protected void addPanels() {
		addPanel(new SiteConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
