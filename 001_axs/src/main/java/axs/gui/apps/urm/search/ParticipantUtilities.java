/*
 * Finds or creates the card of a meeting participant (user type 133) and adds read codes to it,
 * all through ServiceManager. A participant reuses his first card of type 10 that is neither lost
 * nor destroyed. Only when there is none is a new enabled card written and then read back.
 * createCardTechnology writes the card after placing the technology and, when the clear code is
 * empty, a prefixed one.
 */
package axs.gui.apps.urm.search;

import axs.db.types.CardTechnology;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.MeetingSettings;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ParticipantBean;
import axs.wsm.data.query.CardFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Cards of the meeting participants
 */
public class ParticipantUtilities {

	private static final byte PARTICIPANT_CARD_TYPE = 10;

	private ParticipantUtilities() {
	}

	/**
	 * Meeting of the cards created for a group of participants
	 */
	public static class InfoMeetingChooser {

		private int meetingId;

		public int getMeetingId() {
			return meetingId;
		}

		public void setMeetingId(int meetingId) {
			this.meetingId = meetingId;
		}
	}

	/**
	 * @return the card of the participant, created if he has none
	 */
	public static CardBean createCardParticipant(ParticipantBean participant, int formatId) throws RemoteException {
		// Remote errors propagate to the caller here, unlike in createNewCardParticipantGroup.
		CardBean card = readParticipantCard(participant.getId());
		if (card != null)
			return card;
		return writeNewCard(participant.getId(), participant.getCompany());
	}

	/**
	 * Creates the card of a participant of the printed group.
	 * @return the card of the participant, null if it cannot be created
	 */
	public static CardBean createNewCardParticipantGroup(BaseDescriptor participant, InfoMeetingChooser info) {
		try {
			CardBean card = readParticipantCard(participant.getId());
			if (card != null)
				return card;
			ExtCoreBean bean = ServiceManager.instance().readBean(participant.getId(), (short) 133);
			// The company comes from the stored participant, or 0 when that bean cannot be read.
			return writeNewCard(participant.getId(), bean != null ? bean.getCompany() : 0);
		} catch (RemoteException ex) {
			GuiLogger.error(ParticipantUtilities.class, "error creating the card of " + participant, ex);
			AxsDialogs.errorDialog(GuiUtils.getExceptionMessage(GuiUtils.extractDataException(ex)), ex);
			return null;
		}
	}

	/**
	 * Adds a technology with the given code to the card and writes it.
	 */
	public static void createCardTechnology(CardBean card, String code, int formatId) throws RemoteException {
		CardTechnology technology = new CardTechnology();
		technology.setCardFormatId(formatId);
		technology.setCode(code);
		technology.setEdition((byte) 0);

		// Reuses the first null slot. For example, [t0, null, t2] puts the new technology at index
		// 1.
		CardTechnology[] technologies = card.getTechnologies();
		int free = -1;
		for (int i = 0; technologies != null && i < technologies.length; i++) {
			if (technologies[i] == null) {
				free = i;
				break;
			}
		}
		// With no free slot, the array is copied into one that is a slot longer. For example, a
		// full array of 2 becomes 3 with index 2 used, and a null array becomes a single slot.
		if (free < 0) {
			int length = technologies != null ? technologies.length : 0;
			CardTechnology[] larger = new CardTechnology[length + 1];
			if (technologies != null)
				System.arraycopy(technologies, 0, larger, 0, length);
			technologies = larger;
			free = length;
		}
		technologies[free] = technology;
		card.setTechnologies(technologies);
		// An existing clear code is kept; only a null or empty one is built from this code.
		if (card.getClearCode() == null || card.getClearCode().length() == 0)
			modifyClearCode(card, code);
		ServiceManager.instance().writeBean(card);
		GuiLogger.debug(ParticipantUtilities.class, "written bean card:" + card);
	}

	/**
	 * The clear code of a participant card is the code read with the prefix of the meeting settings.
	 */
	public static void modifyClearCode(CardBean card, String code) {
		MeetingSettings settings = new MeetingSettings();
		// The settings are loaded into a fresh object on every call.
		ServiceManager.instance().loadSettings(MeetingSettings.CFG_SETTINGS_NAME, settings);
		String prefix = settings.getClearCodePrefix();
		// With prefix P and code 123 the clear code is P123; a null prefix leaves the bare code.
		card.setClearCode(prefix != null ? prefix + code : code);
	}

	private static CardBean readParticipantCard(int participantId) throws RemoteException {
		CardFilter filter = new CardFilter();
		filter.setUserId(participantId);
		filter.setCardType(PARTICIPANT_CARD_TYPE);
		filter.setLost(Boolean.FALSE);
		filter.setDestroyed(Boolean.FALSE);
		Collection cards = ServiceManager.instance().readBean((short) 47, filter);
		// Only the first of several matching cards is returned.
		return cards.isEmpty() ? null : (CardBean) cards.iterator().next();
	}

	private static CardBean writeNewCard(int participantId, int company) throws RemoteException {
		CardBean card = new CardBean(PARTICIPANT_CARD_TYPE);
		card.setEnabled(true);
		card.setUserId(participantId);
		card.setUserType((short) 133);
		card.setCompany(company);
		BaseDescriptor written = ServiceManager.instance().writeBean(card);
		// Read back by the written id, so the caller gets the stored bean and not the local
		// object.
		return (CardBean) ServiceManager.instance().readBean(written.getId(), (short) 47);
	}
}
