package axs.gui.bean.editors.varied;

import axs.client.CommandResult;
import axs.client.UserSelectionCommand;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.thread.job.IdleJob;
import axs.gui.util.GuiLogger;

/**
 * Sends a user selection command (e.g. force the random selection of the user) of a
 * {@link CommandForceSelectionEditor} to the server, off the event thread.
 */
public class CommandJob extends IdleJob {

	private final CommandForceSelectionEditor editor;
	private final UserSelectionCommand.Subcommand subcommand;

	public CommandJob(CommandForceSelectionEditor editor, UserSelectionCommand.Subcommand subcommand) {
		this.editor = editor;
		this.subcommand = subcommand;
	}

	@Override
	public Object doWork(InterruptibleWorker worker) throws Throwable {
		CommandResult result = ServiceManager.instance()
				.beanCommand(new UserSelectionCommand(editor.getUserId(), subcommand));
		if (result != null && result.hasError()) {
			throw result.getException();
		}
		return result != null ? result.getResult() : null;
	}

	@Override
	public void allRight(InterruptibleWorker worker) {
		AxsDialogs.infoDialog(ResourceManager.getString("commandForceUserSelection.done"));
	}

	@Override
	public void exceptionOccurred(InterruptibleWorker worker, Throwable throwable) {
		GuiLogger.printEx(throwable);
		AxsDialogs.unknownError(editor.getParent(), throwable);
	}
}
