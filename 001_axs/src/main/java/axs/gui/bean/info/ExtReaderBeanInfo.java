package axs.gui.bean.info;

import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.PlateReaderConfigBeanPanel;
import axs.gui.bean.info.panels.ReaderConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtReaderBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 32;
	}

	protected void addPanels() {
		switch (getObjectType()) {
			case 186:
			case 240:
			case 252:
			case 258:
				addPanel(new PlateReaderConfigBeanPanel(this));
				break;
			default:
				addPanel(new ReaderConfigBeanPanel(this));
		}
		addPanel(new ControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
