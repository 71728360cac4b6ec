// Stand-in for the remote interface of a field manager of the maker's library, outside this project: the commands the workbench names for it.
package axs.interfaces.remote;

import java.rmi.RemoteException;

public interface FieldManagerRemote extends DeviceRemote {

	int resetApbUsersMap() throws RemoteException;
}
