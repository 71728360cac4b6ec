// Stand-in for axs.interfaces.remote.BaseRemote of the maker's library, outside this project: the remote object of a device that the server controls.
package axs.interfaces.remote;

import java.rmi.Remote;

public interface BaseRemote extends Remote {
}
