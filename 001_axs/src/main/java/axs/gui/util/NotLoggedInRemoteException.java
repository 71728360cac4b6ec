/*
 * RMI RemoteException subtype that carries only a message.
 */
package axs.gui.util;

import java.rmi.RemoteException;

public class NotLoggedInRemoteException extends RemoteException {

	private static final long serialVersionUID = 1L;

	public NotLoggedInRemoteException(String message) {
		super(message);
	}
}
