// Stand-in for the remote interface of a device or terminal of the maker's library, outside this project: the commands the workbench names for it.
package axs.interfaces.remote;

import axs.util.logger.LogEntrySet;

import java.rmi.RemoteException;

public interface DeviceRemote extends BaseRemote {

	LogEntrySet traceProtocol() throws RemoteException;
}
