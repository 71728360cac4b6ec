/*
 * Site combo that is forced read-only when an existing bean's site lies outside the user's
 * visibility; in that case it loads the complete site list instead of the inherited collection.
 * getCollection sets forceReadOnly and setReadOnly consults it. The flag therefore affects only
 * setReadOnly calls made after the collection has been read.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.VisibilityBean;

import java.rmi.RemoteException;
import java.util.Collection;

public class AllSitesComboEditor extends WithDescriptionOrderBeanComboEditor {
	private boolean forceReadOnly;
	
	public void setReadOnly(boolean readOnly) {
		if (forceReadOnly)
			readOnly = true;
		super.setReadOnly(readOnly);
	}
	
	protected short getComboBeanType() {
		return 13;
	}	
		
	protected Object[] getDescriptors() throws RemoteException {
		// Both branches sort the entries; the description-ordered branch uses the variant that
		// includes descriptions.
		return isDescriptionOrdered() ? GuiUtils.toSortedArrayWithDesc(getCollection()) : GuiUtils.toSortedArray(getCollection());
	}
	
	protected Collection getCollection() throws RemoteException {
		Collection c = super.getCollection();
		// With no bean, the inherited collection is returned and forceReadOnly keeps its previous
		// value.
		if (getBean() == null)
			return c;		
		if (BeanUtils.isNew(getBean())) {
			forceReadOnly = false;
		} else {
			int site = getBean().getSite();
			if (isInMyVisibility(site)) {
				forceReadOnly = false;
			} else {
				forceReadOnly = true;
				return ServiceManager.instance().getCompleteSiteList();
			}
		}
		return c;
	}
	
	/**
	 * Site 0 always counts as visible. Any other id needs the VisibilityBean to report, for key 1,
	 * either that all are visible or that this id is visible.
	 */
	private boolean isInMyVisibility(int id) {
		if (id == 0)
			return true;
		VisibilityBean visibility = ServiceManager.instance().getVisibility();
		return visibility.isAllVisible((byte) 1) || visibility.isVisible((byte) 1, id);
	}
	
	protected int getPreferredWidth() {
		return 300;
	}

}
