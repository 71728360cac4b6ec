/*
 * Three-step wizard that moves a group of objects: choose the objects, choose the new owner, then
 * run the move. The mode decides both the title and the property that is set.
 */
package axs.gui.group.wizard;

/**
 * Moves a group of objects: the users to another company ("MOVE_USER"), the cards to another user ("MOVE_CARD").
 */
public class ConferimentiWizard extends GroupWizard {

	public static final String MOVE_CARD = "MOVE_CARD";

	private final OperationGroupDirectChoiceWizardPanelDescriptor choice;

	public ConferimentiWizard(short beanType, String mode) throws ClassNotFoundException {
		// Only MOVE_CARD chooses the card texts; every other mode, null included, falls back to
		// moving users.
		super(beanType, MOVE_CARD.equals(mode) ? "ConferimentiWizard.moveCard.title" : "ConferimentiWizard.moveUser.title");
		choice = new OperationGroupDirectChoiceWizardPanelDescriptor(CHOICE_PANEL, OPTIONS_PANEL, beanType);
		PropertyWizardPanelDescriptor property = new PropertyWizardPanelDescriptor(OPTIONS_PANEL, CHOICE_PANEL, EXECUTE_PANEL,
				beanType, MOVE_CARD.equals(mode) ? "user" : "company");
		registerWizardPanel(CHOICE_PANEL, choice);
		registerWizardPanel(OPTIONS_PANEL, property);
		// The execute step gets both the choice and the property step, so it reads the chosen
		// objects and the new value when it runs.
		registerWizardPanel(EXECUTE_PANEL, new PropertyExecuteWizardPanelDescriptor(EXECUTE_PANEL, OPTIONS_PANEL, choice, property));
		setCurrentPanel(CHOICE_PANEL);
	}

	@Override
	protected DirectChoiceWizardPanelDescriptor getChoiceDescriptor() {
		return choice;
	}
}
