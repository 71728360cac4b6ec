/*
 * Declares bean type 82 and adds the Trax device config panel, an inline control panel with three
 * extra features, and the segregation panel when GuiUtils.isXAM() is false.
 */
package axs.gui.bean.info;

import axs.gui.bean.editors.button.TraxFilesEditor;
import axs.gui.bean.editors.text.ForceCollectOnModemTerminals;
import axs.gui.bean.editors.varied.TraxConsoleEditor;
import axs.gui.bean.info.panels.ControlBeanPanel;
import axs.gui.bean.info.panels.SegregationBeanPanel;
import axs.gui.bean.info.panels.TraxDeviceConfigBeanPanel;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ProfileConstants;

public class ExtTraxDeviceBeanInfo extends ObjectBeanInfo implements ProfileConstants {

	public short getBeanType() {
		return 82;
	}

	protected void addPanels() {
		addPanel(new TraxDeviceConfigBeanPanel(this));
		addPanel(new ControlBeanPanel(this) {
			@Override
			protected void addAdditionalProperties() {
				// The features collectData, files and console are added in that order, each with
				// its own editor; collectData and files reuse LegacyDevice labels.
				addFeature("collectData", "LegacyDevice.collectData", ForceCollectOnModemTerminals.class);
				addFeature("files", "LegacyDevice.files", TraxFilesEditor.class);
				addFeature("console", "Trax.console", TraxConsoleEditor.class);
			}
		});
		if (!GuiUtils.isXAM()) {
			addPanel(new SegregationBeanPanel(this));
		}
	}
}
