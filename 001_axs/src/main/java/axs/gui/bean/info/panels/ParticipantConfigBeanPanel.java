package axs.gui.bean.info.panels;

import axs.gui.bean.editors.varied.CardButtonsParticipantEditor;
import axs.gui.bean.info.ObjectBeanInfo;

/**
 * The configuration of a meeting participant, with the check-in, ToIP request and card print commands.
 */
public class ParticipantConfigBeanPanel extends UserConfigBeanPanel {

	public ParticipantConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addAdditionalProperties() {
		super.addAdditionalProperties();
		addFeature("cardButtons", "Participant.cardButtons", CardButtonsParticipantEditor.class);
	}
}
