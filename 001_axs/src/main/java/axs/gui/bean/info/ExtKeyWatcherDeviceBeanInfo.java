/*
 * Declares bean type 103 and adds the keywatcher device config panel, followed by the segregation
 * panel only when GuiUtils.isXAM() is false; there is no control panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.KeywatcherDeviceConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtKeyWatcherDeviceBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 103;
	}

	protected void addPanels() {
		addPanel(new KeywatcherDeviceConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
