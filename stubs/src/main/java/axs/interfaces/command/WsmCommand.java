// Stand-in for axs.interfaces.command.WsmCommand of the maker's library, outside this project: the commands the WSM server runs on request.
package axs.interfaces.command;

import java.io.Serializable;
import java.rmi.RemoteException;

public interface WsmCommand {

	Object redoExportImageFromCriteria(Serializable criteria) throws RemoteException;

	Object redoExportTransactionFromCriteria(Serializable criteria, boolean[] options) throws RemoteException;
}
