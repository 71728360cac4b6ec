package axs.gui.apps.urm.search;

import axs.db.types.CardTechnology;
import axs.gui.apps.PropertiesViewerApplication;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.viewers.PropertiesViewer;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.data.query.CardFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

/**
 * Creation of the cards of the users: from a card swipe or for the printing of a group of users
 */
public class CreateCardUtilities {

	private CreateCardUtilities() {
	}

	/**
	 * Answers of the user when a card is created for the printing of a group of users
	 */
	public static class InfoCreateCard {

		public static final int ANSWER_CREATE = 0;
		public static final int ANSWER_CANCEL = 2;
		public static final int ANSWER_SKIP = 3;
		public static final int ANSWER_SKIP_ALL = 4;

		public int answer = -1;

		public boolean isAnswerCancel() {
			return answer == ANSWER_CANCEL;
		}
	}

	/**
	 * @return the card type of the cards of a user type
	 */
	public static byte getCardType(short userType) {
		switch (userType) {
		case 29:
			return 1;
		case 30:
			return 2;
		case 33:
			return 5;
		case 133:
			return 10;
		default:
			return 0;
		}
	}

	/**
	 * The swiped card is assigned to the user shown by the viewer: an unknown code becomes a new card.
	 * @return true when the swipe has been handled
	 */
	public static boolean creatingOrAssigningCard(CardReaderEvent event, short userType, byte cardType, Logger logger) {
		PropertiesViewer viewer = ((PropertiesViewerApplication) ApplicationManager.getSelected()).getViewer();
		if (viewer == null || viewer.getBean() == null || viewer.getBean().getId() <= 0) {
			AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.select.user"));
			return true;
		}
		ExtCoreBean user = viewer.getBean();

		CardBean card = event.getCardBean();
		if (card != null && card.isAssigned()) {
			AxsDialogs.warnDialog(ResourceManager.getString("Dialog.warn.code.already.assigned"));
			return true;
		}
		if (card == null) {
			if (event.getCardCode() == null || event.getCardFormat() == null)
				return false;
			if (AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.createCardFromSwipe")) != JOptionPane.YES_OPTION)
				return true;
			CardTechnology technology = new CardTechnology();
			technology.setCardFormatId(event.getCardFormat().getId());
			technology.setCode(event.getCardCode());
			technology.setEdition((byte) 0);
			card = new CardBean(cardType);
			card.setTechnologies(0, technology);
			card.setClearCode(event.getCardCode());
			card.setEnabled(true);
			card.setCompany(user.getCompany());
		}
		card.setUserId(user.getId());
		card.setUserType(userType);

		try {
			BaseDescriptor written = ServiceManager.instance().writeBean(card);
			logger.debug("card " + written + " assigned to " + user);
		} catch (RemoteException ex) {
			logger.error("error assigning the card " + event.getCardCode(), ex);
			AxsDialogs.errorDialog(GuiUtils.getExceptionMessage(GuiUtils.extractDataException(ex)), ex);
		}
		return true;
	}

	/**
	 * Adds the cards of the user that are neither lost nor destroyed to the cards to print.
	 * @return true when the user has no card to print, false when his cards have been added, null when the user cancels
	 */
	public static Boolean fillListCardForPrinting(ArrayList<CardBean> elements, BaseDescriptor user, Logger logger) {
		Collection cards;
		try {
			cards = readUserCards(user);
		} catch (RemoteException ex) {
			logger.error("error reading the cards of " + user, ex);
			if (AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.continuePrinting")) != JOptionPane.YES_OPTION)
				return null;
			return Boolean.FALSE;
		}
		if (cards.isEmpty())
			return Boolean.TRUE;
		elements.add((CardBean) cards.iterator().next());
		return Boolean.FALSE;
	}

	private static Collection readUserCards(BaseDescriptor user) throws RemoteException {
		CardFilter filter = new CardFilter();
		filter.setUserId(user.getId());
		filter.setCardType(getCardType(user.getType()));
		filter.setLost(Boolean.FALSE);
		filter.setDestroyed(Boolean.FALSE);
		return ServiceManager.instance().readBean((short) 47, filter);
	}

	/**
	 * @return true when the cards of the user type are created with an automatic code
	 */
	public static boolean checkAutoCreateCard(BaseDescriptor user) {
		return GuiUtils.isAutoCardCreationPolicyEnabled(getCardType(user.getType()));
	}

	/**
	 * Creates a card with an automatic code for a user of the printed group.
	 * @return the new card, null when the user does not want it
	 */
	public static CardBean createNewCardSystemUserGroup(BaseDescriptor user, InfoCreateCard info, boolean enabled, Logger logger) {
		if (info.answer == InfoCreateCard.ANSWER_SKIP_ALL)
			return null;

		String message = ResourceManager.getString("Dialog.question.createCardForPrinting", new Object[] { user.getName() });
		switch (AxsDialogs.dialog3Ways(GuiManager.getFrame(), message, "yes", "no", "cancel")) {
		case 0:
			info.answer = InfoCreateCard.ANSWER_CREATE;
			break;
		case 1:
			info.answer = InfoCreateCard.ANSWER_SKIP;
			return null;
		default:
			info.answer = InfoCreateCard.ANSWER_CANCEL;
			return null;
		}

		try {
			ExtCoreBean userBean = ServiceManager.instance().readBean(user.getId(), user.getType());
			CardBean card = new CardBean(getCardType(user.getType()));
			card.setEnabled(enabled);
			card.setUserId(user.getId());
			card.setUserType(user.getType());
			if (userBean != null)
				card.setCompany(userBean.getCompany());
			BaseDescriptor written = ServiceManager.instance().writeBean(card);
			logger.debug("card " + written + " created for " + user);
			return (CardBean) ServiceManager.instance().readBean(written.getId(), (short) 47);
		} catch (RemoteException ex) {
			logger.error("error creating the card of " + user, ex);
			AxsDialogs.errorDialog(GuiUtils.getExceptionMessage(GuiUtils.extractDataException(ex)), ex);
			return null;
		}
	}

	/**
	 * The user already has an emitted card: asks whether to print it again.
	 * @return true when the card is printed again
	 */
	public static boolean checkDoubleUserWithEmittedCard(int userId, short userType, Logger logger) {
		String name = String.valueOf(userId);
		try {
			ExtCoreBean user = ServiceManager.instance().readBean(userId, userType);
			if (user != null)
				name = user.getName();
		} catch (RemoteException ex) {
			logger.error("error reading the user " + userId, ex);
		}
		return AxsDialogs.dialogYesNo(ResourceManager.getString("Dialog.question.printEmittedCard", new Object[] { name })) == JOptionPane.YES_OPTION;
	}
}
