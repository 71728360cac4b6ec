/*
 * Wires three steps in a line: the choice step, the property options step fixed to "site", and an
 * execute step built on both of them. Each step is registered under its id and the choice step is
 * shown first; the back and next ids given to each descriptor set the navigation.
 */
package axs.gui.group.wizard;

/**
 * Sets the site of a group of objects.
 */
public class MultisiteOperationGroupWizard extends GroupWizard {

	private final MultisiteOperationGroupDirectChoiceWizardPanelDescriptor choice;

	public MultisiteOperationGroupWizard(short beanType) throws ClassNotFoundException {
		super(beanType, "MultisiteOperationGroupWizard.title");
		choice = new MultisiteOperationGroupDirectChoiceWizardPanelDescriptor(CHOICE_PANEL, OPTIONS_PANEL, beanType);
		PropertyWizardPanelDescriptor property =
				new PropertyWizardPanelDescriptor(OPTIONS_PANEL, CHOICE_PANEL, EXECUTE_PANEL, beanType, "site");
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
