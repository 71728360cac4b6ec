/*
 * Declares bean type 32 and adds the reader config panel and a control panel, with the segregation
 * panel appended last only when GuiUtils.isXAM() is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.ReaderConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtReaderBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 32;
	}

	protected void addPanels() {
		addPanel(new ReaderConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
