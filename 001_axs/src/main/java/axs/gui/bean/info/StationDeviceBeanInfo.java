/*
 * Declares bean type 97, shown through one config panel built inline from ConfigBeanPanel that
 * appends four station device properties after the base ones; there is no control or segregation
 * panel.
 */
package axs.gui.bean.info;

import axs.gui.bean.editors.combo.StationDeviceTypeComboEditor;
import axs.gui.bean.editors.combo.StationIdentifiableComboEditor;
import axs.gui.bean.editors.varied.CardFormatOverrideListEditor;
import axs.gui.bean.editors.varied.StationDeviceConfigurationEditor;
import axs.gui.bean.info.panels.ConfigBeanPanel;

import java.beans.IntrospectionException;

public class StationDeviceBeanInfo extends ObjectBeanInfo {

	public short getBeanType() {
		return 97;
	}

	protected void addPanels() {
		addPanel(new ConfigBeanPanel(this) {
			@Override
			protected void addProperties() throws IntrospectionException {
				super.addProperties();
				// Only deviceType is added without NOT_REQUIRED; stationId, cardFormats and
				// configuration all pass it, and all four come after the properties added by
				// super.addProperties().
				addProperty("stationId", "StationDevice.station", StationIdentifiableComboEditor.class, NOT_REQUIRED);
				addProperty("deviceType", "StationDevice.deviceType", StationDeviceTypeComboEditor.class);
				addProperty("cardFormats", "StationDevice.cardFormats", CardFormatOverrideListEditor.class, NOT_REQUIRED);
				addProperty("configuration", "StationDevice.configuration", StationDeviceConfigurationEditor.class, NOT_REQUIRED);
			}
		});
	}
}
