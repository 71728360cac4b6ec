package axs.gui.group.wizard.group.command;

public class CommandGroupDirectChoiceWizardPanelDescriptor {
}
