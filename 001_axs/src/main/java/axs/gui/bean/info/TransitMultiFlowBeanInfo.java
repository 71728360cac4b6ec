/*
 * Declares bean type 257 with the transit multi flow config panel, followed by a segregation panel
 * only when GuiUtils.isXAM() is false; no control panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.TransitMultiFlowConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class TransitMultiFlowBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 257;
	}

	protected void addPanels() {
		addPanel(new TransitMultiFlowConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
