/*
 * Declares bean type 19 and adds the station config panel and the station-specific control panel,
 * then the segregation panel only when GuiUtils.isXAM() is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.StationConfigBeanPanel;
import axs.gui.bean.info.panels.StationControlBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class StationBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 19;
	}

	protected void addPanels() {
		addPanel(new StationConfigBeanPanel(this));
		addPanel(new StationControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
