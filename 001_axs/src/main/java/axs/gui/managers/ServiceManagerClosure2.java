/*
 * Runnable for a lost connection: it shows the error, drops the manager's caches, then returns the
 * GUI to the login panel, in that order.
 */
package axs.gui.managers;

import axs.gui.components.dialogs.AxsDialogs;

final class ServiceManagerClosure2 implements Runnable {

	private final ServiceManager manager;

	ServiceManagerClosure2(ServiceManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.connectionLost"));
		manager.invalidateCaches();
		GuiManager.showLoginPanel();
	}
}
