/*
 * Declares bean type 72 and adds the Xpoint config panel and a control panel, with the segregation
 * panel appended last only when GuiUtils.isXAM() is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.XpointConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtXpointBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 72;
	}

	protected void addPanels() {
		addPanel(new XpointConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
