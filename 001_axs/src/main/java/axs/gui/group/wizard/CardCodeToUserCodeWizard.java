package axs.gui.group.wizard;

/**
 * Copies the code of each chosen card to the identifier of the user the card is assigned to.
 */
public class CardCodeToUserCodeWizard extends GroupWizard {

	private final OperationGroupDirectChoiceWizardPanelDescriptor choice;

	public CardCodeToUserCodeWizard(short beanType) throws ClassNotFoundException {
		super(beanType, "CardCodeToUserCodeWizard.title");
		choice = new OperationGroupDirectChoiceWizardPanelDescriptor(CHOICE_PANEL, EXECUTE_PANEL, beanType);
		registerWizardPanel(CHOICE_PANEL, choice);
		registerWizardPanel(EXECUTE_PANEL, new CardCodeToUserCodeExecuteWizardPanelDescriptor(EXECUTE_PANEL, CHOICE_PANEL, choice));
		setCurrentPanel(CHOICE_PANEL);
	}

	@Override
	protected DirectChoiceWizardPanelDescriptor getChoiceDescriptor() {
		return choice;
	}
}
