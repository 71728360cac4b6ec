/*
 * Declares bean type 255 and, on the first getPanels call, adds the Hr portal config, advanced
 * config and control panels, then segregation.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.HrPortalAdvancedConfigBeanPanel;
import axs.gui.bean.info.panels.HrPortalConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtHrPortalBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 255;
	}

	protected void addPanels() {
		addPanel(new HrPortalConfigBeanPanel(this));
		addPanel(new HrPortalAdvancedConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		// The segregation panel is skipped when GuiUtils.isXAM() is true, leaving three panels.
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
