/*
 * Describes the bean with type code 102. addPanels adds the scheduled-job configuration panel,
 * then a segregation panel built with the one-argument constructor unless GuiUtils.isXAM() is
 * true.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.ScheduledJobConfigBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ScheduledJobBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 102;
	}

	/**
	 * @inheritDoc
	 */
	protected void addPanels() {
		addPanel(new ScheduledJobConfigBeanPanel(this));
		if(!GuiUtils.isXAM()){
			addPanel(new SegregationBeanPanel(this)); // pannello per gestione segregazione
		}
	}

}
