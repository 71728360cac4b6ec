// Stand-in for axs.xpoint.enveloper.MenuInfoProducer, the source of the menu items and field profiles of a terminal.
package axs.xpoint.enveloper;

import axs.object.beans.FieldProfileBean;
import axs.object.beans.ItemBean;

import java.rmi.RemoteException;

public interface MenuInfoProducer {

	Object[] getItemIds() throws RemoteException;

	ItemBean getItem(Object id) throws RemoteException;

	FieldProfileBean getFieldProfiler(Object id) throws RemoteException;

	boolean isItemChanged();

	boolean isProfileChanged();
}
