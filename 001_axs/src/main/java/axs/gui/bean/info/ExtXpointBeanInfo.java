package axs.gui.bean.info;

import axs.gui.bean.info.panels.ConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtXpointBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 72;
	}

	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
