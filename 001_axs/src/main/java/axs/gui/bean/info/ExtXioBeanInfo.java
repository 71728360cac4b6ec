/*
 * Declares bean type 214 and adds the Xio config panel and a control panel, with the segregation
 * panel appended last only when GuiUtils.isXAM() is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.XioConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtXioBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 214;
	}

	protected void addPanels() {
		addPanel(new XioConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
