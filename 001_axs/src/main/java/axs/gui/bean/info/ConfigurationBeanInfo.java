/*
 * Bean info for type 80, which shows its configuration panel, followed by a segregation panel
 * unless GuiUtils.isXAM is true.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ConfigurationConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ConfigurationBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 80;
	}

	protected void addPanels() {
		addPanel(new ConfigurationConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
