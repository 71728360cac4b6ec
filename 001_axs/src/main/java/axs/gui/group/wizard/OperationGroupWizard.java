/*
 * Builds a branching wizard: the choice step, then the operation step, then either property
 * options followed by the property execute step, or the LDA group execute step directly. The
 * property step gets null instead of a fixed property name and goes back to the operation step.
 * Both execute steps share the choice descriptor for the chosen objects, and the LDA one also
 * reads the operation descriptor.
 */
package axs.gui.group.wizard;

/**
 * Runs an operation on a group of objects: sets one of their properties, or adds them to or removes them
 * from the authorizations of an LDA group.
 */
public class OperationGroupWizard extends GroupWizard {

	protected static final String OPERATION_PANEL = "operation";
	protected static final String LDA_GROUP_EXECUTE_PANEL = "ldaGroupExecute";

	private final OperationGroupDirectChoiceWizardPanelDescriptor choice;

	public OperationGroupWizard(short beanType) throws ClassNotFoundException {
		super(beanType, "OperationGroupWizard.title");
		choice = new OperationGroupDirectChoiceWizardPanelDescriptor(CHOICE_PANEL, OPERATION_PANEL, beanType);
		OperationGroupOperationWizardPanelDescriptor operation = new OperationGroupOperationWizardPanelDescriptor(
				OPERATION_PANEL, CHOICE_PANEL, OPTIONS_PANEL, LDA_GROUP_EXECUTE_PANEL);
		PropertyWizardPanelDescriptor property =
				new PropertyWizardPanelDescriptor(OPTIONS_PANEL, OPERATION_PANEL, EXECUTE_PANEL, beanType, null);
		registerWizardPanel(CHOICE_PANEL, choice);
		registerWizardPanel(OPERATION_PANEL, operation);
		registerWizardPanel(OPTIONS_PANEL, property);
		registerWizardPanel(EXECUTE_PANEL, new PropertyExecuteWizardPanelDescriptor(EXECUTE_PANEL, OPTIONS_PANEL, choice, property));
		registerWizardPanel(LDA_GROUP_EXECUTE_PANEL, new OperationGroupManageLdaGroupExecuteWizardPanelDescriptor(
				LDA_GROUP_EXECUTE_PANEL, OPERATION_PANEL, choice, operation));
		setCurrentPanel(CHOICE_PANEL);
	}

	@Override
	protected DirectChoiceWizardPanelDescriptor getChoiceDescriptor() {
		return choice;
	}
}
