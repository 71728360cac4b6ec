/*
 * Bean info for type 31, which shows a card-range configuration panel, followed by a segregation
 * panel unless GuiUtils.isXAM returns true.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.CardRangeConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class CardRangeBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 31;
	}

	protected void addPanels() {
		addPanel(new CardRangeConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
