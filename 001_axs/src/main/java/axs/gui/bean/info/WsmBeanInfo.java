/*
 * Declares bean type 8 and adds the Wsm config, Wsm advanced config and multi-server config panels
 * in that order, with no control panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.MultiServerConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.WsmAdvancedConfigBeanPanel;
import axs.gui.bean.info.panels.WsmConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class WsmBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 8;
	}

	protected void addPanels() {
		addPanel(new WsmConfigBeanPanel(this));
		addPanel(new WsmAdvancedConfigBeanPanel(this));
		addPanel(new MultiServerConfigBeanPanel(this));
		// Segregation is the last panel and is added only when GuiUtils.isXAM() is false.
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
