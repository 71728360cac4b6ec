/*
 * Extends the field-device configuration rows with the reader rows chosen by bean type. Types 32
 * and 36 get an optional HTTP request settings row. Plate-reader types get three required
 * behaviour rows, and type 258 also gets a reader-type row.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.HttpRequestReaderSettingsToggleEditor;
import axs.gui.bean.editors.button.OnAdrComboEditor;
import axs.gui.bean.editors.button.OnDirectionUnknownComboEditor;
import axs.gui.bean.editors.button.OnTrailComboEditor;
import axs.gui.bean.editors.combo.SeleaPlateReaderTypeComboEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a reader: the one of a field device and the web requests of its transactions.
 */
public class ReaderConfigBeanPanel extends FieldDeviceConfigBeanPanel {

	public ReaderConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		// Only these two types get the HTTP request row; it is optional.
		if (getBeanType() == 32 || getBeanType() == 36) {
			addProperty("httpRequestSettings", "Terminal.httpRequestSettings", HttpRequestReaderSettingsToggleEditor.class, NOT_REQUIRED);
		}
		// The plate-reader check takes the bean type. The rows inside are added in addition to any
		// HTTP row above, not instead of it.
		if (isPlateReader(getBeanType())) {
			addProperty("onAdr", "FD.PlateReader.onAdr", OnAdrComboEditor.class);
			addProperty("onDirectionUnknown", "FD.PlateReader.onDirectionUnknown", OnDirectionUnknownComboEditor.class);
			addProperty("onTrail", "FD.PlateReader.onTrail", OnTrailComboEditor.class);
			// Nested inside the plate-reader check, so the type row is added only when type 258
			// also passes isPlateReader.
			if (getBeanType() == 258) {
				addProperty("plateReaderType", "PlateReader.type", SeleaPlateReaderTypeComboEditor.class);
			}
		}
	}
}
