/*
 * Lets a bean combo take its choices from several bean types. Subclasses name the types in
 * getComboBeanTypes. getCollection reads descriptors for all of them in one call, and
 * objectChanged hands each change event to selectedObjectChanged once per type. getComboBeanType
 * is fixed at 0 and final, so the single-type path cannot be used by subclasses.
 */
package axs.gui.bean.editors.combo;

import axs.client.event.ObjectChangeEvent;
import axs.gui.managers.ServiceManager;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * <p>
 * ComboEditor con valori da descriptor
 * </p>
 */
public abstract class MultitypeBeanComboEditor extends BeanComboEditor {

	protected Collection getCollection() throws RemoteException {
		return ServiceManager.instance().readDescriptor(getComboBeanTypes());
	}

	public void objectChanged(ObjectChangeEvent event) {
		short[] types = getComboBeanTypes();
		for (short type : types) {
			selectedObjectChanged(event, type);
		}
	}

	protected final short getComboBeanType() {
		return 0;
	}

	protected abstract short[] getComboBeanTypes();
}
