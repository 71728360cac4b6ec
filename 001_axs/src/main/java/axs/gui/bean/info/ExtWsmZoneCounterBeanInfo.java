/*
 * Declares bean type 192 with the zone counter config panel and the WsmZoneCounterControlBeanPanel
 * from this same package, plus segregation when GuiUtils.isXAM() is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.WsmZoneCounterConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtWsmZoneCounterBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 192;
	}

	protected void addPanels() {
		addPanel(new WsmZoneCounterConfigBeanPanel(this));
		addPanel(new WsmZoneCounterControlBeanPanel(this));
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
