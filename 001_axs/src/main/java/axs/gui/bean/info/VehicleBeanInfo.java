/*
 * Declares bean type 30 with the vehicle config panel, followed by a segregation panel only when
 * GuiUtils.isXAM() returns false; there is no control panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.VehicleConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class VehicleBeanInfo extends ObjectBeanInfo implements ProfileConstants {
	public short getBeanType() {
		return 30;
	}

	/**
	 * @inheritDoc
	 */
	protected void addPanels() {
		addPanel(new VehicleConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
