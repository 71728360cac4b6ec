package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.LockOnlineConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtLockOnlineBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 165;
	}

	protected void addPanels() {
		addPanel(new LockOnlineConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
