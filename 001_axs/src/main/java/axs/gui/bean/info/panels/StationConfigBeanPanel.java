package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.StationIdentifiedEditor;
import axs.gui.bean.editors.combo.LanguageComboEditor;
import axs.gui.bean.editors.combo.StationCardFormatComboEditor;
import axs.gui.bean.editors.combo.StationTimeZoneComboEditor;
import axs.gui.bean.editors.text.StationIdentifierEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a station: name, description, the identifier of the computer,
 * whether it is identified, the card format it reads, its language and time zone.
 */
public class StationConfigBeanPanel extends ConfigBeanPanel {

	public StationConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("identifier", "Station.identifier", StationIdentifierEditor.class, NOT_SHAREABLE);
		addProperty("identified", "Station.identified", StationIdentifiedEditor.class, NOT_SHAREABLE);
		addProperty("cardFormat", "Station.cardFormat", StationCardFormatComboEditor.class, NOT_REQUIRED);
		addProperty("language", "Station.language", LanguageComboEditor.class);
		addProperty("timeZone", "Station.timeZone", StationTimeZoneComboEditor.class, NOT_REQUIRED);
	}
}
