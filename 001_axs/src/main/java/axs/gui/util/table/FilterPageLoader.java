/*
 * Loads one page of descriptors of a given bean type through ServiceManager. The Filter's order
 * limit is the page size, and its order offset is set before each read.
 */
package axs.gui.util.table;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.data.query.Filter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FilterPageLoader<T> {

	private final short beanType;
	private final Filter filter;

	public FilterPageLoader(short beanType, Filter filter) {
		this.beanType = beanType;
		this.filter = filter;
	}

	public int getPageSize() {
		return filter.getOrderLimit();
	}

	@SuppressWarnings("unchecked")
	public List<T> loadPage(int offset) {
		// The Filter is changed in place, so every holder of this filter sees the new offset.
		filter.setOrderOffset(offset);
		try {
			Collection<T> page = ServiceManager.instance().readDescriptor(beanType, filter);
			return page != null ? new ArrayList<T>(page) : new ArrayList<T>();
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			return new ArrayList<T>();
		}
	}
}
