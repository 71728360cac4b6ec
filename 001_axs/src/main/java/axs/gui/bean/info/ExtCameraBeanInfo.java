/*
 * Bean info for type 76, which shows a camera configuration panel and a camera control panel, then
 * a segregation panel unless GuiUtils.isXAM is true.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.CameraConfigBeanPanel;
import axs.gui.bean.info.panels.CameraControlBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtCameraBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 76;
	}

	protected void addPanels() {
		addPanel(new CameraConfigBeanPanel(this));
		addPanel(new CameraControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
