// Stand-in for the remote interface of a zone of the maker's library, outside this project: the commands the workbench names for it.
package axs.interfaces.remote;

import java.rmi.RemoteException;
import java.util.Collection;

public interface ZoneRemote extends BaseRemote {

	int incSize() throws RemoteException;

	int decSize() throws RemoteException;

	Collection<InputStatusVerifyResult> verifyInputStatus() throws RemoteException;

	void setArmed() throws RemoteException;
}
