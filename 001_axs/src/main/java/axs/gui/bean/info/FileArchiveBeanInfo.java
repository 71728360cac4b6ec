/*
 * Declares bean type 161 with the file archive config panel and the file archive list control
 * panel, then the segregation panel only when GuiUtils.isXAM() is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.FileArchiveConfigBeanPanel;
import axs.gui.bean.info.panels.FileArchiveListControlBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class FileArchiveBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 161;
	}

	protected void addPanels() {
		addPanel(new FileArchiveConfigBeanPanel(this));
		addPanel(new FileArchiveListControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
