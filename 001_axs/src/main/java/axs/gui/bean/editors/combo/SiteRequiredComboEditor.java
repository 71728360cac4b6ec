/*
 * Builds the site list with the sorted array helpers instead of the WithNone ones, ordering by
 * description when isDescriptionOrdered is true.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class SiteRequiredComboEditor extends SiteComboEditor {

	@Override
	protected Object[] getDescriptors() throws RemoteException {
		return isDescriptionOrdered() ? GuiUtils.toSortedArrayWithDesc( getCollection() ) : GuiUtils.toSortedArray( getCollection() );
	}
}
