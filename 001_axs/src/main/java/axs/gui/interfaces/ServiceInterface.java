/*
 * Gives applications server access: reading beans and descriptors, and registering listeners for
 * object changes and status changes. Each `register` overload is paired with an `unregister` for
 * the same listener type.
 */
package axs.gui.interfaces;

import axs.client.event.ObjectChangeListener;
import axs.client.event.StatusChangeListener;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;

/**
 * Services of the server, given to the applications.
 */
public interface ServiceInterface extends SessionInfo {

	/**
	 * Takes the id first, whereas `getDescriptor` takes the type first, so check the argument
	 * order.
	 */
	ExtCoreBean readBean(int id, short beanType) throws RemoteException;

	BaseDescriptor getDescriptor(short beanType, int id) throws RemoteException;

	void register(ObjectChangeListener listener);

	void unregister(ObjectChangeListener listener);

	void register(StatusChangeListener listener);

	void unregister(StatusChangeListener listener);
}
