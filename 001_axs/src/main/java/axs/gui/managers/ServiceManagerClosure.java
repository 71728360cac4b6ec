/*
 * Callback that sends one bean command through ServiceManager. beforeExecution answers from the
 * manager's login state, and execute returns what beanCommand on the object from
 * ServiceManager._access$000() yields. A performed command is logged at debug level, and an abort
 * is logged as a warning about not being logged in.
 */
package axs.gui.managers;

import axs.client.BeanCommand;
import axs.client.CommandResult;
import axs.gui.bean.storage.BeanCommandCallback;
import axs.gui.util.GuiLogger;

import java.rmi.RemoteException;

final class ServiceManagerClosure implements BeanCommandCallback {

	private final ServiceManager manager;

	ServiceManagerClosure(ServiceManager manager) {
		this.manager = manager;
	}

	public boolean beforeExecution(BeanCommand command) {
		return manager.isLogged();
	}

	public CommandResult execute(BeanCommand command) throws RemoteException {
		return ServiceManager._access$000().beanCommand(command);
	}

	public void commandPerformed(CommandResult result) {
		GuiLogger.debug(ServiceManager.class, "command performed: " + result);
	}

	public void commandAborted() {
		GuiLogger.warn(ServiceManager.class, "command aborted: not logged in");
	}
}
