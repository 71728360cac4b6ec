/*
 * Describes a meeting participant tab as the user configuration rows plus an optional society row.
 * It also adds a card-buttons command after whatever additional properties UserConfigBeanPanel
 * supplies.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.text.ParticipantSocietyFieldEditor;
import axs.gui.bean.editors.varied.CardButtonsParticipantEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a meeting participant, with the check-in, ToIP request and card print commands.
 */
public class ParticipantConfigBeanPanel extends UserConfigBeanPanel {

	public ParticipantConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// The parent rows come first, so society is the last bean property.
		super.addProperties();
		addProperty("society", "Participant.society", ParticipantSocietyFieldEditor.class, NOT_REQUIRED);
	}

	@Override
	protected void addAdditionalProperties() {
		// Calling super keeps the parent's additional properties and places the card buttons after
		// them.
		super.addAdditionalProperties();
		addFeature("cardButtons", "Participant.cardButtons", CardButtonsParticipantEditor.class);
	}
}
