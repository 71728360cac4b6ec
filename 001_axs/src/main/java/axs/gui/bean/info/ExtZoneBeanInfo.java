/*
 * Declares bean type 2 and adds the zone config, control and references panels in that order, then
 * the segregation panel when GuiUtils.isXAM() is false, giving three or four panels.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.ReferencesBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.ZoneConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtZoneBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 2;
	}

	protected void addPanels() {
		addPanel(new ZoneConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		addPanel(new ReferencesBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
