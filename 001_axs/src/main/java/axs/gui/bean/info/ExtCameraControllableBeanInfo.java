/*
 * Bean info for type 178, which pairs the generic ConfigBeanPanel with a controllable-camera
 * control panel, then adds a segregation panel unless GuiUtils.isXAM is true.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.CameraControllableControlBeanPanel;
import axs.gui.bean.info.panels.ConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtCameraControllableBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 178;
	}

	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this));
		addPanel(new CameraControllableControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
