/*
 * Builds the card's property sheet by registering each card field with a property name, a label
 * key and an editor, and reports the same panel name as the generic configuration panel. It
 * extends PanelBeanInfo directly, so unlike the ConfigBeanPanel subclasses it has no name property
 * and registers its own description.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.button.CardEnabledEditor;
import axs.gui.bean.editors.combo.CardStationComboEditor;
import axs.gui.bean.editors.combo.CardTypeComboEditor;
import axs.gui.bean.editors.combo.MeetingComboEditor;
import axs.gui.bean.editors.text.CardClearCodeEditor;
import axs.gui.bean.editors.text.DescriptionTextEditor;
import axs.gui.bean.editors.text.EndValidityCardDateTimePickerEditor;
import axs.gui.bean.editors.text.StartValidityCardDateTimePickerEditor;
import axs.gui.bean.editors.varied.CardTechnologiesEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a card: its type, its printed code, whether it is enabled
 * (only when assigned) and its technologies.
 */
public class CardConfigBeanPanel extends PanelBeanInfo {

	public CardConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// Card type and printed code are required, as is the enabled flag; the printed code takes
		// its label key from the User group rather than the Card group.
		addProperty("cardType", "Card.cardType", CardTypeComboEditor.class);
		addProperty("clearCode", "User.cardClearCode", CardClearCodeEditor.class);
		addProperty("meetingId", "Card.meeting", MeetingComboEditor.class, NOT_REQUIRED);
		addProperty("description", "description", DescriptionTextEditor.class, NOT_REQUIRED);
		addProperty("enabled", "Card.enabled", CardEnabledEditor.class);
		// Technologies carry two flags at once, combined into one int with bitwise OR.
		addProperty("technologies", "Card.technologies", CardTechnologiesEditor.class, NOT_REQUIRED | NOT_SHAREABLE);
		addProperty("validityStart", "Card.validityStart", StartValidityCardDateTimePickerEditor.class, NOT_REQUIRED);
		addProperty("validityEnd", "Card.validityEnd", EndValidityCardDateTimePickerEditor.class, NOT_REQUIRED);
		// The validity dates and the station may all be left empty.
		addProperty("station", "Card.station", CardStationComboEditor.class, NOT_REQUIRED);
	}

	@Override
	public String getPanelName() {
		// Returns the same name as ConfigBeanPanel does.
		return "configurationPanel";
	}
}
