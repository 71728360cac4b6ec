/*
 * Two-step wizard: choose the objects, then delete them. The back button of the execute step leads
 * to the choice step.
 */
package axs.gui.group.wizard;

/**
 * Deletes a group of objects.
 */
public class DeleteGroupWizard extends GroupWizard {

	/**
	 * The choice step is kept in a field so getChoiceDescriptor can return it.
	 */
	private final DeleteGroupDirectChoiceWizardPanelDescriptor choice;

	public DeleteGroupWizard(short beanType) throws ClassNotFoundException {
		super(beanType, "DeleteGroupWizard.title");
		choice = new DeleteGroupDirectChoiceWizardPanelDescriptor(CHOICE_PANEL, EXECUTE_PANEL, beanType);
		registerWizardPanel(CHOICE_PANEL, choice);
		registerWizardPanel(EXECUTE_PANEL, new DeleteGroupExecuteWizardPanelDescriptor(EXECUTE_PANEL, CHOICE_PANEL, choice));
		setCurrentPanel(CHOICE_PANEL);
	}

	@Override
	protected DirectChoiceWizardPanelDescriptor getChoiceDescriptor() {
		return choice;
	}
}
