package axs.gui.bean.info;

import axs.gui.bean.info.panels.ConfigBeanPanel;

public class ExternalCompanyBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 12;
	}

	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this));
	}
}
