/*
 * Bean info for type 47 that adds a configuration panel and a control panel, and a segregation
 * panel as the third only when GuiUtils.isXAM is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.CardConfigBeanPanel;
import axs.gui.bean.info.panels.CardControlBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class CardBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 47;
	}

	protected void addPanels() {
		addPanel(new CardConfigBeanPanel(this));
		addPanel(new CardControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
