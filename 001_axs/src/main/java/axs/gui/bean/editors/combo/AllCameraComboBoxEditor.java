/*
 * Lists descriptors of bean types 76 and 178 together in one combo, after a "none" entry, while
 * reporting 76 as its own bean type.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

public class AllCameraComboBoxEditor extends BeanComboEditor {
	
	@Override
	protected short getComboBeanType() {
		return 76;
	}	

	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArrayWithNone(getCollection());
	}
	
	/**
	 * Type 76 descriptors come before type 178 ones because the ArrayList keeps the order in which
	 * they were added.
	 */
	protected Collection getCollection() throws RemoteException {
		Collection tmpCollection = new ArrayList();
		tmpCollection.addAll(GuiUtils.readDescriptors((short) 76));
		tmpCollection.addAll(GuiUtils.readDescriptors((short) 178));
		return tmpCollection;
	}

}
