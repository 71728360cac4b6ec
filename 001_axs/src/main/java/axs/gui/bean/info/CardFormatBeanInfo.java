/*
 * Bean info for type 14, which shows a card-format configuration panel, followed by a segregation
 * panel unless GuiUtils.isXAM is true.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.CardFormatConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class CardFormatBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 14;
	}

	protected void addPanels() {
		addPanel(new CardFormatConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
