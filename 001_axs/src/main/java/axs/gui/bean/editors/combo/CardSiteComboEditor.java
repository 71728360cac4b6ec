/*
 * Site selection combo for card forms, with a leading "any" entry. It rejects a selection of id 0
 * while the sibling useCardAuthorizations editor holds true, and it flags the sibling
 * authorizations editor as changed on each user pick.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.varied.CardAuthorizationsEditor;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

public class CardSiteComboEditor extends AllSitesComboEditor {

	@Override
	protected Object[] getDescriptors() throws RemoteException {
		if(isDescriptionOrdered())
			return GuiUtils.toArrayAnyWithDesc(getCollection());
		else
			return GuiUtils.toArrayWithAny(getCollection());
	}
	
	public boolean checkValidity() throws FormException {
		
		boolean useCardAuthorizations = ((Boolean)getEditor("useCardAuthorizations").getValue()).booleanValue();
		BaseDescriptor descr = (BaseDescriptor) combo.getSelectedItem();
		int selectedZone = descr.getId();
		
		// Example: with authorizations on and a selected descriptor id of 0, the keyed
		// FormException is thrown; with authorizations off and id 0, the check passes.
		if (useCardAuthorizations && selectedZone == 0) {
			throw new FormException("FormException.selectSiteForCard");
		}
		else {
			return true;
		}
	}

	public void actionPerformed(ActionEvent e) {
		// Programmatic changes are ignored, so they neither mark the authorizations changed nor
		// reach the base handler.
		if(!isInternalChange())
		{
			((CardAuthorizationsEditor)getEditor("authorizations")).setPropertyChanged(true);
			super.actionPerformed(e);
		}
	}
}
