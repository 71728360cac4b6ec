/*
 * Bean info for type 25, which shows an action configuration panel and a references panel, then a
 * segregation panel unless GuiUtils.isXAM is true.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ActionConfigBeanPanel;
import axs.gui.bean.info.panels.ReferencesBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtActionBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 25;
	}

	protected void addPanels() {
		addPanel(new ActionConfigBeanPanel(this));
		addPanel(new ReferencesBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
