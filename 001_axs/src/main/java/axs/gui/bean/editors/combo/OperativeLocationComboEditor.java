/*
 * Lists location descriptors with a not-assigned item added. With no bean loaded, every descriptor
 * is kept. For a SystemUserBean, only descriptors whose parent id matches the user's department id
 * or company are kept. Any other bean type keeps them all.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.descriptor.ChildDescriptor;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class OperativeLocationComboEditor extends LocationComboEditor {
	protected Collection getCollection() throws RemoteException {
		Collection descriptors = ServiceManager.instance().readDescriptor(
				getComboBeanType());
		if (getBean() == null) {
			return descriptors;
		} else {
			LinkedList ret = new LinkedList();
			// Each element is cast to ChildDescriptor, so the service must return only that type
			// here.
			for (Iterator iterator = descriptors.iterator(); iterator.hasNext();) {
				ChildDescriptor descriptor = (ChildDescriptor) iterator.next();
				if (getBean() instanceof SystemUserBean) {
					int descriptorParentId = descriptor.getParentId();
					SystemUserBean user = (SystemUserBean) getBean();
					// Example: with department 7 and company 3, descriptors with parent 7 or 3 are
					// kept and those with parent 5 are dropped.
					if (descriptorParentId == user.getDepartmentId()
							|| descriptorParentId == user.getCompany()) {
						ret.add(descriptor);
					}
				} else {
					ret.add(descriptor);
				}
			}
			return ret;
		}
	}

	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArrayWithNotAssigned(getCollection());
	}

	protected int getPreferredWidth() {
		return 250;
	}
}
