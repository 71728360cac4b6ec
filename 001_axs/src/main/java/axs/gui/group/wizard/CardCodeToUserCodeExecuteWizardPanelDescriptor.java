/*
 * Execution step that copies each chosen card's code to the identifier of the human user the card
 * is assigned to. For each element it reads the card and then its user, and writes back only the
 * changed user. Any exception thrown here fails only that element, which the base class logs
 * before going on to the next one.
 */
package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.HumanUserBean;
import axs.wsm.descriptor.Descriptor;

/**
 * Sets the identifier of the user of every chosen card to the code of the card.
 */
public class CardCodeToUserCodeExecuteWizardPanelDescriptor extends GroupExecuteWizardPanelDescriptor {

	public CardCodeToUserCodeExecuteWizardPanelDescriptor(Object id, Object backId, DirectChoiceWizardPanelDescriptor choice) {
		super(id, backId, choice);
	}

	@Override
	protected String getSummary(int count) {
		return ResourceManager.getString("CardCodeToUserCodeWizard.summary", Integer.valueOf(count));
	}

	@Override
	protected void execute(Object element) throws Exception {
		Descriptor descriptor = (Descriptor) element;
		CardBean card = (CardBean) ServiceManager.instance().readBean(descriptor.getId(), descriptor.getType());
		// An unassigned card has no user to update, so the element fails with the "not assigned"
		// message.
		if (!card.isAssigned())
			throw new Exception(ResourceManager.getString("CardCodeToUserCodeWizard.notAssigned"));
		// When the card has no clear code, its name is used as the code.
		String code = card.getClearCode() != null ? card.getClearCode() : card.getName();
		ExtCoreBean user = ServiceManager.instance().readBean(card.getUserId(), card.getUserType());
		// Users that are not human users get the same "not assigned" failure, since only a human
		// user has an identifier to set.
		if (!(user instanceof HumanUserBean))
			throw new Exception(ResourceManager.getString("CardCodeToUserCodeWizard.notAssigned"));
		((HumanUserBean) user).setIdentifier(code);
		ServiceManager.instance().writeBean(user);
	}
}
