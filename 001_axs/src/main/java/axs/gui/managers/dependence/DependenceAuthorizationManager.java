/*
 * Carries out a cascade delete of the authorization authorizationId, of type 39. Dependents of
 * type 31 and 251 are read one by one, and entries for that id at the authorization's site are
 * removed from their authorization and alternative lists. The updated dependents and a
 * BeanDeletion for the authorization go to the server in one writeMultiBean call. A dependence
 * with no object list, or of any other type, returns false before anything is written.
 */
package axs.gui.managers.dependence;

import axs.gui.interfaces.DependenceConstants;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.TypedIdItem;
import axs.interfaces.remote.IdentifiableType;
import axs.wsm.beans.AuthorizationBean;
import axs.wsm.beans.AuthorizationsList;
import axs.wsm.beans.BeanDeletion;
import axs.wsm.beans.CardRangeBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.LdaGroupBean;
import axs.wsm.data.DataDependence;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DependenceAuthorizationManager extends DependenceAbstractManager implements DependenceConstants {
	
	public DependenceAuthorizationManager() {
		super();
	}

	/**
	 * Public, static and mutable, returned by getDependenceMap; keys are dependent bean types.
	 * manageCascadeDelete handles only keys 31 and 251.
	 */
	public static final Map dependenceType = new HashMap();
	
	static {
		dependenceType.put((short) 31, (short) 2);
		dependenceType.put((short) 47, (short) 4);
		dependenceType.put((short) 251, (short) 4);
	}

	@Override
	public Map getDependenceMap() {
		return dependenceType;
	}
	

	@Override
	public boolean manageCascadeDelete(int authorizationId, ArrayList<DataDependence> list) throws RemoteException, Exception {
		
		Iterator<DataDependence> it = list.iterator();
		// Empty defaults, so a type absent from list adds no slots to the write.
		ExtCoreBean[] cardRanges = new ExtCoreBean[0];
		ExtCoreBean[] ldaGroups  = new ExtCoreBean[0];
		
		while (it.hasNext()) {
			final DataDependence d = it.next();
			// The helpers only read beans, so returning false here, even after earlier
			// dependences, leaves the server untouched.
			if (!d.isObjectListAvailable()) {
				GuiLogger.error(DependenceManager.class, "Unable to manageCascadeDelete: DataDependence has no object list available");
				return false;
			}
			
			final short type = d.getBeanType();
			
			switch (type) {
				case 31: {
					cardRanges = getUpdatedCardRanges(d, authorizationId);
					break;
				}
				
				case 251: {
					ldaGroups = getUpdatedLdaGroup(d, authorizationId);
					break;
				}
				
				default: {
					GuiLogger.error(DependenceManager.class, "Unable to manageCascadeDelete: " + "current beantype [" + type + "] cannot be managed");
					return false;
				}
			} //switch
			
		}
		
		BeanDeletion bd = new BeanDeletion(authorizationId, (short) 39, true);
		// One slot per updated bean plus one for the deletion: 2 card ranges and 3 groups give 6
		// slots, with the deletion at index 5.
		IdentifiableType[] toWrite = new IdentifiableType[cardRanges.length + ldaGroups.length + 1];
		int count = 0;
		for (int i=0; i<cardRanges.length; i++) {
			toWrite[count] = cardRanges[i];
			count++;
		}
		
		for (int i=0; i<ldaGroups.length; i++) {
			toWrite[count] = ldaGroups[i];
			count++;
		}
		
		// The deletion is placed after every updated dependent.
		toWrite[toWrite.length-1] = bd;
		ServiceManager.instance().writeMultiBean(toWrite);
		return true;
	}


	/**
	 * Reads the authorization once to get its site, then reads each card range by the id of its
	 * TypedIdItem. It deletes the (site, relId) entry from both lists and sets them back on the
	 * bean. The result has one bean per list item, in list order.
	 */
	private ExtCoreBean[] getUpdatedCardRanges(DataDependence dp, int relId) throws RemoteException {
		ArrayList list = dp.getObjectsList();
		ExtCoreBean[] output = new ExtCoreBean[list.size()];
		
		AuthorizationBean aBean = (AuthorizationBean) ServiceManager.instance().readBean(relId,(short) 39);
		int site = aBean.getSite();
		
		Iterator it = list.iterator();
		for (int i=0; i<output.length; i++) {
			
			int cardRangeId = ((TypedIdItem)it.next()).getId();
			CardRangeBean crBean = (CardRangeBean) ServiceManager.instance().readBean(cardRangeId,(short) 31);
			
			AuthorizationsList authosTmp = crBean.getAuthorizations();
			authosTmp.delAuthorization(site, relId);
			AuthorizationsList alternativesTmp = crBean.getAlternatives();
			alternativesTmp.delAuthorization(site, relId);
			
			crBean.setAuthorizations(authosTmp);
			crBean.setAlternatives(alternativesTmp);
			output[i] = crBean;
		}
		
		return output;
	}
	
	/**
	 * The same steps as getUpdatedCardRanges, applied to type 251 beans read as LdaGroupBean.
	 */
	private ExtCoreBean[] getUpdatedLdaGroup(DataDependence dp, int relId) throws RemoteException {
		ArrayList list = dp.getObjectsList();
		ExtCoreBean[] output = new ExtCoreBean[list.size()];
		
		AuthorizationBean aBean = (AuthorizationBean) ServiceManager.instance().readBean(relId,(short) 39);
		int site = aBean.getSite();
		
		Iterator it = list.iterator();
		for (int i=0; i<output.length; i++) {
			
			int cardRangeId = ((TypedIdItem)it.next()).getId();
			LdaGroupBean crBean = (LdaGroupBean) ServiceManager.instance().readBean(cardRangeId,(short) 251);
			
			AuthorizationsList authosTmp = crBean.getAuthorizations();
			authosTmp.delAuthorization(site, relId);
			AuthorizationsList alternativesTmp = crBean.getAlternatives();
			alternativesTmp.delAuthorization(site, relId);
			
			crBean.setAuthorizations(authosTmp);
			crBean.setAlternatives(alternativesTmp);
			output[i] = crBean;
		}
		
		return output;
	}



}
