/*
 * Lists only the net devices flagged as programmed-actions supervisors. It reads every bean of
 * type 3 through ServiceManager, keeps those whose isProgrammedActionsSupervisor is true, and
 * fetches a descriptor for each by id. It then sorts the descriptors and adds a none entry.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.wsm.beans.ExtFieldManagerBean;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Lista dei device elegibili per il ProgrammedActions Supervisor.
 */
public class ProgrammedActionsSupervisorComboEditor extends NetDeviceComboEditor {
	protected Object []getDescriptors() throws RemoteException {
		// Seleziona i netdevice solo per programmed action supervisor
		LinkedList toShow = new LinkedList();
		ServiceManager manager = ServiceManager.instance();
		// A null result leaves toShow empty, so the combo then holds only the none entry.
		Collection fields = manager.readBean((short)3, null);
		if ( fields != null ) {
			for ( Iterator iterator = fields.iterator(); iterator.hasNext(); ) {
				ExtFieldManagerBean field = ( ExtFieldManagerBean )iterator.next();
				// Null beans are skipped. A descriptor is fetched only for each bean that passes,
				// one getDescriptor call per match.
				if (field != null && field.isProgrammedActionsSupervisor()) {
					// Considera solo il/i programmed action supervisor
					toShow.add(manager.getDescriptor((short)3,field.getId()));
				}
			}
			// The sort runs only on the non-null path; with no beans there is nothing to order.
			Collections.sort(toShow, ComparatorFactory.getDescriptorComparator());
		}
		return GuiUtils.toArrayWithNone(toShow);
	}		

}
