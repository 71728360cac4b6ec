/*
 * Declares bean type 7 and adds the Io config panel and a control panel, then the segregation
 * panel only when GuiUtils.isXAM() returns false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.IoConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtOutputBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 7;
	}

	protected void addPanels() {
		addPanel(new IoConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
