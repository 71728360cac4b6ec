package axs.gui.bean.info;

import axs.gui.bean.info.panels.ConfigBeanPanel;

public class CompanyBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 11;
	}

	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this));
	}
}
