package axs.gui.components.viewers;

import axs.gui.components.dialogs.AxsDialogs;

import java.rmi.RemoteException;

/**
 * Tells the user, on the Swing Event Queue, that the remote object of the viewer cannot be reached.
 */
class PropertiesViewerClosure5 implements Runnable {

	final PropertiesViewer viewer;
	final String message;
	final RemoteException exception;

	PropertiesViewerClosure5(PropertiesViewer viewer, String message, RemoteException exception) {
		this.viewer = viewer;
		this.message = message;
		this.exception = exception;
	}

	public void run() {
		AxsDialogs.errorDialog(viewer.getParent(), message, exception);
	}
}
