/*
 * Builds a three-step wizard. The choice step picks the profiles, the options step picks the
 * right, and the execute step applies it. The execute step is given both earlier steps so it can
 * read their current selections. The wizard opens on the choice step.
 */
package axs.gui.group.wizard;

/**
 * Grants or revokes a right to a group of profiles.
 */
public class ProfileRightsOperationGroupWizard extends GroupWizard {

	private final ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptor choice;

	public ProfileRightsOperationGroupWizard(short beanType) throws ClassNotFoundException {
		super(beanType, "ProfileRightsOperationGroupWizard.title");
		choice = new ProfileRightsOperationGroupDirectChoiceWizardPanelDescriptor(CHOICE_PANEL, OPTIONS_PANEL, beanType);
		ProfileRightsWizardPanelDescriptor rights = new ProfileRightsWizardPanelDescriptor(OPTIONS_PANEL, CHOICE_PANEL, EXECUTE_PANEL);
		registerWizardPanel(CHOICE_PANEL, choice);
		registerWizardPanel(OPTIONS_PANEL, rights);
		// The execute step links back to the options step. It holds the same `choice` and `rights`
		// instances that are registered above, so it sees what the user picked.
		registerWizardPanel(EXECUTE_PANEL, new ProfileRightsExecuteWizardPanelDescriptor(EXECUTE_PANEL, OPTIONS_PANEL, choice, rights));
		setCurrentPanel(CHOICE_PANEL);
	}

	@Override
	protected DirectChoiceWizardPanelDescriptor getChoiceDescriptor() {
		return choice;
	}
}
