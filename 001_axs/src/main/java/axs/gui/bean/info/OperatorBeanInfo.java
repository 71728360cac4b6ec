/*
 * Declares bean type 18 with the operator config panel, followed by a segregation panel only when
 * GuiUtils.isXAM() is false; no control panel is added.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.OperatorConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class OperatorBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 18;
	}

	protected void addPanels() {
		addPanel(new OperatorConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
