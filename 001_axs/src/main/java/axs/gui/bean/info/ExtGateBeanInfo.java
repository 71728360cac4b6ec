package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.GateConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtGateBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 1;
	}

	protected void addPanels() {
		// Panels are added in this order. The segregation panel is added only when
		// GuiUtils.isXAM() returns false.
		addPanel(new GateConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
