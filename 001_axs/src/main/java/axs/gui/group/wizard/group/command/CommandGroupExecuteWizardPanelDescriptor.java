/*
 * Sends the command to the selected devices. `prepare` captures the chosen command name once.
 * `execute` then runs for each chosen device and invokes that method remotely with no arguments.
 */
package axs.gui.group.wizard.group.command;

import axs.gui.group.wizard.DirectChoiceWizardPanelDescriptor;
import axs.gui.group.wizard.GroupExecuteWizardPanelDescriptor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.Descriptor;

import java.io.Serializable;

/**
 * Sends the chosen command to every chosen device.
 */
public class CommandGroupExecuteWizardPanelDescriptor extends GroupExecuteWizardPanelDescriptor {

	private final CommandGroupCommandWizardPanelDescriptor command;
	private String commandName;

	public CommandGroupExecuteWizardPanelDescriptor(Object id, Object backId, DirectChoiceWizardPanelDescriptor choice,
			CommandGroupCommandWizardPanelDescriptor command) {
		super(id, backId, choice);
		this.command = command;
	}

	@Override
	protected String getSummary(int count) {
		String name = command.getCommand();
		// Shows the count and the translated command name. The name is empty when no command is
		// chosen.
		return ResourceManager.getString("CommandGroupWizard.summary", Integer.valueOf(count), name == null ? "" : GuiUtils.getCommandString(name));
	}

	@Override
	protected boolean prepare() {
		commandName = command.getCommand();
		// Returns false when no command is selected, so nothing is sent.
		return commandName != null;
	}

	@Override
	protected void execute(Object element) throws Exception {
		Descriptor descriptor = (Descriptor) element;
		// The empty argument array fits the filter in the command step, which offers only
		// zero-parameter methods.
		ServiceManager.instance().executeRemoteMethod(descriptor.getId(), descriptor.getType(), commandName, new Serializable[0]);
	}
}
