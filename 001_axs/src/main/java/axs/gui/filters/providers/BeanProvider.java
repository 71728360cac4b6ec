/*
 * Provider over the descriptors of one or more bean types read from the server through
 * ServiceManager. getCollection reloads and sorts them on each call. Criterion values are Integer
 * ids, and getDisplayValueFor maps an id, taken from a Number or an Identifiable, back to the name
 * of the matching descriptor.
 */
package axs.gui.filters.providers;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.comparator.ComparatorFactory;
import axs.interfaces.Identifiable;
import axs.wsm.descriptor.Descriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Provider of the descriptors of some bean types: the criterion value is the id of the bean
 */
public class BeanProvider implements Provider {

	private final short[] beanTypes;

	public BeanProvider(short beanType) {
		this(new short[] { beanType });
	}

	public BeanProvider(short[] beanTypes) {
		this.beanTypes = beanTypes;
	}

	public Collection getCollection() {
		List list = new ArrayList();
		// A RemoteException is logged, and an empty list is returned instead of an error.
		try {
			list.addAll(ServiceManager.instance().readDescriptor(beanTypes));
		} catch (RemoteException e) {
			GuiLogger.error(BeanProvider.class, "error loading list");
			GuiLogger.printEx(e);
		}
		Collections.sort(list, ComparatorFactory.getDescriptorComparator());
		return list;
	}

	public Object getCriterionValue(int id) {
		return Integer.valueOf(id);
	}

	public Object getDisplayValueFor(Object value) {
		int id = getValueId(value);
		if (id < 0)
			return value;
		// Each lookup reloads the whole list from the server and scans it; a value with no
		// matching id is returned unchanged.
		for (Object o : getCollection()) {
			Descriptor d = (Descriptor) o;
			if (d.getId() == id)
				return d.getName();
		}
		return value;
	}

	public int getValueId(Object value) {
		if (value instanceof Number)
			return ((Number) value).intValue();
		if (value instanceof Identifiable)
			return ((Identifiable) value).getId();
		// A value that is neither a Number nor an Identifiable gives -1, and getDisplayValueFor
		// then returns it as it is.
		return -1;
	}
}
