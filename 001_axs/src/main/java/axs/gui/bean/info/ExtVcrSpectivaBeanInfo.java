/*
 * Declares bean type 74 with the Vcr Spectiva config panel and a VcrControllableControlBeanPanel
 * from this same package, plus segregation when GuiUtils.isXAM() is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.VcrSpectivaConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtVcrSpectivaBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 74;
	}

	protected void addPanels() {
		addPanel(new VcrSpectivaConfigBeanPanel(this));
		addPanel(new VcrControllableControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
