/*
 * Declares bean type 129 with the graphic configuration config panel, adding the segregation panel
 * after it only when GuiUtils.isXAM() returns false; no control panel is added.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.GraphicConfigurationConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtGraphicConfigurationBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 129;
	}

	protected void addPanels() {
		addPanel(new GraphicConfigurationConfigBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
