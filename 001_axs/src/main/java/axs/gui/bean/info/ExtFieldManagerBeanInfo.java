/*
 * Declares bean type 4 and adds the Fc config, Fc advanced config and control panels in call
 * order, plus segregation only when GuiUtils.isXAM() is false. ObjectBeanInfo.addPanel keeps that
 * order except for a panel named controlsPanel, which goes first.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.FcAdvancedConfigBeanPanel;
import axs.gui.bean.info.panels.FcConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtFieldManagerBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 4;
	}

	protected void addPanels() {
		addPanel(new FcConfigBeanPanel(this));
		addPanel(new FcAdvancedConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
