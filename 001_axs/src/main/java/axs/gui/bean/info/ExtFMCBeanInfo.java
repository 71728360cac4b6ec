/*
 * Bean info for type 3, which shows a basic and an advanced configuration panel and the generic
 * ControlBeanPanel, in that order, then a segregation panel unless GuiUtils.isXAM is true.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.FmAdvancedConfigBeanPanel;
import axs.gui.bean.info.panels.FmConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtFMCBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 3;
	}

	protected void addPanels() {
		addPanel(new FmConfigBeanPanel(this));
		addPanel(new FmAdvancedConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
