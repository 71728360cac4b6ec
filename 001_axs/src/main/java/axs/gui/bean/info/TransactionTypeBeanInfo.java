/*
 * Declares bean type 21 with the transaction type config panel, followed by a segregation panel
 * only when GuiUtils.isXAM() is false; no control panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.TransactionTypeConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class TransactionTypeBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 21;
	}

	protected void addPanels() {
		addPanel(new TransactionTypeConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
