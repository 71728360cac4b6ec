/*
 * Carries out a cascade delete of the card format targetId, deleted as type 14. Dependent card
 * ranges of type 31 are deleted outright. Dependent station devices of type 97 are read in one
 * query and rewritten without overrides that point at targetId. The deletions, the updated devices
 * and the card format's own deletion are sent in one writeMultiBean call. A dependence with no
 * object list, or of any other type, returns false before anything is written.
 */
package axs.gui.managers.dependence;

import axs.gui.interfaces.DependenceConstants;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.TypedIdItem;
import axs.interfaces.remote.IdentifiableType;
import axs.util.ArrayUtils;
import axs.wsm.beans.BeanDeletion;
import axs.wsm.beans.CardFormatBeanOverride;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.data.DataDependence;
import axs.wsm.data.query.IdFilter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DependenceCardFormatManager extends DependenceAbstractManager implements DependenceConstants {
	
	public DependenceCardFormatManager() {
		super();
	}

	/**
	 * Keys are dependent bean types; manageCascadeDelete handles only 31 and 97, so a dependence
	 * of type 40 or 95 makes it return false.
	 */
	public static final Map dependenceType = new HashMap();
	
	static {
		dependenceType.put((short) 31, (short) 1);
		dependenceType.put((short) 97, (short) 2);
		dependenceType.put((short) 40, (short) 4);
		dependenceType.put((short) 95, (short) 3);
	}

	@Override
	public Map getDependenceMap() {
		return dependenceType;
	}
	

	@Override
	public boolean manageCascadeDelete(int targetId, ArrayList<DataDependence> list) throws RemoteException, Exception {
		
		Iterator<DataDependence> it = list.iterator();
		// Empty defaults, so a type absent from list adds nothing to the merge.
		Object[] toWrite2 = new ExtCoreBean[0];
		ExtCoreBean[] toWrite3  = new ExtCoreBean[0];
		
		while (it.hasNext()) {
			final DataDependence d = it.next();
			if (!d.isObjectListAvailable()) {
				GuiLogger.error(DependenceManager.class, "Unable to manageCascadeDelete: DataDependence has no object list available");
				return false;
			}
			
			final short type = d.getBeanType();
			
			switch (type) {
				case 31: {
					toWrite2 = getToDeleteCardRanges(d);
					break;
				}
				
				case 97: {
					toWrite3 = getUpdatedStationDevices(d,targetId);
					break;
				}
				
				
				default: {
					GuiLogger.error(DependenceManager.class, "Unable to manageCascadeDelete: " + "current beantype [" + type + "] cannot be managed");
					return false;
				}
			} //switch
			
		}
		
		
		
		IdentifiableType[] arr = (IdentifiableType[]) ArrayUtils.merge(toWrite2, toWrite3);
		BeanDeletion bd = new BeanDeletion(targetId, (short) 14, true);
		// One extra slot holds the card format's deletion: 3 merged entries give length 4, with
		// the deletion at index 3.
		IdentifiableType[] toWrite = new IdentifiableType[arr.length+1];
		for (int i=0; i<toWrite.length-1; i++) {
			toWrite[i] = arr[i];
		}
		
		toWrite[toWrite.length-1] = bd;
		ServiceManager.instance().writeMultiBean(toWrite);
		return true;
	}


	/**
	 * No beans are read; each card range id becomes a BeanDeletion of type 31 with false as its
	 * flag, while the target's own deletion uses true.
	 */
	private IdentifiableType[] getToDeleteCardRanges(DataDependence dp) throws RemoteException {
		ArrayList list = dp.getObjectsList();
		IdentifiableType[] output = new IdentifiableType[list.size()];
		
		Iterator it = list.iterator();

		for (int i=0; i<output.length; i++) {
			TypedIdItem item = (TypedIdItem)it.next();
			int cardRangeId = item.getId();
			item.getName();
			
			BeanDeletion b = new BeanDeletion(cardRangeId, (short) 31, false);
			output[i] = b;
		}
		
		return output;
	}
	
	
	
	/**
	 * Collects the ids and reads all devices in one readBean call with an IdFilter. The output is
	 * sized by the returned collection, not by the id list. For each device, overrides whose
	 * getCardFormatId equals cardFormatId are dropped and the rest keep their order: with
	 * cardFormatId 5, overrides for formats 5, 7 and 5 leave only 7.
	 */
	private ExtCoreBean[] getUpdatedStationDevices(DataDependence dp, int cardFormatId) throws RemoteException, Exception {
		
		ArrayList list = dp.getObjectsList();
		Iterator it = list.iterator();
		int[] ids = new int[list.size()];
		
		for (int i=0; i<ids.length; i++) {
			int id = ((TypedIdItem)it.next()).getId();
			ids[i] = id;
		}
		
		Collection col = ServiceManager.instance().readBean((short) 97,new IdFilter(ids));
		
		ExtCoreBean[] output = new ExtCoreBean[col.size()];
		it = col.iterator();
		
		for (int i=0; i<output.length; i++) {
			StationDeviceBean bean = (StationDeviceBean) it.next();
			CardFormatBeanOverride[] overrides = bean.getCardFormats();
			
			ArrayList overridesKept = new ArrayList();
			for (int j=0; j<overrides.length; j++) {
				if (overrides[j].getCardFormatId() != cardFormatId) {
					overridesKept.add(overrides[j]);
				}
			}
			
			CardFormatBeanOverride[] newOvverrides = new CardFormatBeanOverride[overridesKept.size()];
			Iterator itNew = overridesKept.iterator();
			for (int k=0; k<newOvverrides.length; k++) {
				newOvverrides[k] = (CardFormatBeanOverride) itNew.next();
			}
			
			bean.setCardFormats(newOvverrides);
			output[i] = bean;
		}
		
		return output;
	}


}
