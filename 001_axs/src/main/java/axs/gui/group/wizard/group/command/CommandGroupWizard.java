/*
 * Builds a three-step wizard: choose the devices, choose a command, then execute it. The command
 * step gets the bean type to list that type's commands. The execute step receives both earlier
 * steps so it can read their selections. The wizard opens on the choice step.
 */
package axs.gui.group.wizard.group.command;

import axs.gui.group.wizard.DirectChoiceWizardPanelDescriptor;
import axs.gui.group.wizard.GroupWizard;

/**
 * Sends a command to a group of devices.
 */
public class CommandGroupWizard extends GroupWizard {

	private final CommandGroupDirectChoiceWizardPanelDescriptor choice;

	public CommandGroupWizard(short beanType) throws ClassNotFoundException {
		super(beanType, "CommandGroupWizard.title");
		choice = new CommandGroupDirectChoiceWizardPanelDescriptor(CHOICE_PANEL, OPTIONS_PANEL, beanType);
		CommandGroupCommandWizardPanelDescriptor command =
				new CommandGroupCommandWizardPanelDescriptor(OPTIONS_PANEL, CHOICE_PANEL, EXECUTE_PANEL, beanType);
		registerWizardPanel(CHOICE_PANEL, choice);
		registerWizardPanel(OPTIONS_PANEL, command);
		registerWizardPanel(EXECUTE_PANEL, new CommandGroupExecuteWizardPanelDescriptor(EXECUTE_PANEL, OPTIONS_PANEL, choice, command));
		setCurrentPanel(CHOICE_PANEL);
	}

	@Override
	protected DirectChoiceWizardPanelDescriptor getChoiceDescriptor() {
		return choice;
	}
}
