/*
 * Contract for one object type's dependence handling: it supplies a dependence map and deletes
 * object id together with the listed dependences, returning success.
 */
package axs.gui.managers.dependence;

import axs.wsm.data.DataDependence;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

public abstract class DependenceAbstractManager {

	public abstract Map getDependenceMap();

	public abstract boolean manageCascadeDelete(int id, ArrayList<DataDependence> list) throws RemoteException, Exception;
}
