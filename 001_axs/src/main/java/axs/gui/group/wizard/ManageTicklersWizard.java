/*
 * Wires three steps in a line: the choice step, the property options step fixed to "tickler", and
 * an execute step built on both of them. Each step is registered under its id and the choice step
 * is shown first; the back and next ids given to each descriptor set the navigation.
 */
package axs.gui.group.wizard;

/**
 * Sets the ticklers of a group of users.
 */
public class ManageTicklersWizard extends GroupWizard {

	private final ManageTicklersDirectChoiceWizardPanelDescriptor choice;

	public ManageTicklersWizard(short beanType) throws ClassNotFoundException {
		super(beanType, "ManageTicklersWizard.title");
		choice = new ManageTicklersDirectChoiceWizardPanelDescriptor(CHOICE_PANEL, OPTIONS_PANEL, beanType);
		PropertyWizardPanelDescriptor property =
				new PropertyWizardPanelDescriptor(OPTIONS_PANEL, CHOICE_PANEL, EXECUTE_PANEL, beanType, "tickler");
		registerWizardPanel(CHOICE_PANEL, choice);
		registerWizardPanel(OPTIONS_PANEL, property);
		registerWizardPanel(EXECUTE_PANEL, new PropertyExecuteWizardPanelDescriptor(EXECUTE_PANEL, OPTIONS_PANEL, choice, property));
		setCurrentPanel(CHOICE_PANEL);
	}

	@Override
	protected DirectChoiceWizardPanelDescriptor getChoiceDescriptor() {
		return choice;
	}
}
