/*
 * Runnable that only shows the socket-timeout error dialog; it holds no state.
 */
package axs.gui.managers;

import axs.gui.components.dialogs.AxsDialogs;

final class ServiceManagerClosure3 implements Runnable {

	@Override
	public void run() {
		AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.socketTimeout"));
	}
}
