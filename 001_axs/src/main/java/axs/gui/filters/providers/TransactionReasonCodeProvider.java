/*
 * Supplies transaction reason codes to filter editors. It caches the beans that ServiceManager
 * returns for bean type 9 and turns them into sorted IdItem choices. It wraps a chosen id in a
 * TransactionReasonCode for the criterion, and maps such a value back to its id or display name.
 * The constructor loads the cache first and then registers with ServiceManager. After that, every
 * change event with bean type 9 triggers a reload through objectChanged.
 */
package axs.gui.filters.providers;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.util.StringUtils;
import axs.wsm.beans.ExtReasonBean;
import axs.xatlas.types.TransactionReasonCode;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TransactionReasonCodeProvider implements Provider, ObjectChangeListener {
	
	/** Collection of reason codes */
	private volatile Collection reasonCodes;
	
	public TransactionReasonCodeProvider(){
		loadReasonCodes();
		ServiceManager.instance().register(this);
	}
	public void loadReasonCodes(){
		try {
			// On RemoteException the field keeps its previous value, so a failed first load leaves
			// getCollection returning an empty list.
			reasonCodes = ServiceManager.instance().readBean((short) 9, null);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
	}

	public Collection getCollection() {
		List list = new ArrayList();
		if(reasonCodes != null){
			Iterator i = reasonCodes.iterator();
			while (i.hasNext()) {
				ExtReasonBean code = (ExtReasonBean) i.next();
				int index = code.getCode();
				String name = code.getName();
				// A blank name falls back to the code, e.g. code 7 with no name is listed as "7".
				if(StringUtils.isEmptyString(name))
					name = String.valueOf(index);
				list.add(new IdItem(index, name));
			}
			// Sorts by IdItem's natural ordering.
			Collections.sort(list);
		}
		return list;
	}

	public Object getCriterionValue(int id) {
		TransactionReasonCode trc = new TransactionReasonCode();
		trc.setReasonCode(id);
		return trc;
	}

	public Object getDisplayValueFor(Object value) {
		if (value == null) {
			return null;
		} else if (value instanceof TransactionReasonCode) {
			return getNameReasonCode(((TransactionReasonCode)value).getReasonCode());
		} else {
			GuiLogger.warn(Provider.class, 
				value.getClass() + " is not an instance of expected " + TransactionReasonCode.class
			);
	    	return value;
	    }
	}
	
	/**
	 * With no cache or no matching code this returns the decimal id, e.g. 42 gives "42". Unlike
	 * getCollection, a matched bean's name is returned as is, even when empty.
	 */
	private String getNameReasonCode(int id){
		if(reasonCodes != null){
			Iterator it = reasonCodes.iterator();
			while (it.hasNext()) {
				ExtReasonBean reason = (ExtReasonBean) it.next();
				if( reason.getCode() == id) {
					return reason.getName();
				}
			}
		}
		return new Integer(id).toString();
	}
	
	/**
	 * Returns -1 for null and for any value that is not a TransactionReasonCode; the latter is
	 * also logged as a warning.
	 */
	public int getValueId(Object value) {
		if (value == null) {
			return -1;
		} else if (value instanceof TransactionReasonCode) {
			return ((TransactionReasonCode)value).getReasonCode();
		} else {
			GuiLogger.warn(Provider.class, 
				value.getClass() + " is not an instance of expected " + TransactionReasonCode.class
			);
	    	return -1;
	    }
	}

	@Override
	public void objectChanged(ObjectChangeEvent event) {
		if(9 == event.getBeanType()){
			loadReasonCodes();
		}
	}
}
