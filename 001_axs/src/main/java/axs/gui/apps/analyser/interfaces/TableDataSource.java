package axs.gui.apps.analyser.interfaces;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Retrieves the results shown in an analyser results table
 */
public interface TableDataSource {

	List getResults() throws RemoteException;
}
