/*
 * Offers beans of type 150 in a 300-pixel combo with a none entry, built by the
 * description-ordered variant when isDescriptionOrdered is true and by the plain one otherwise.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class SignatureTicklerComboEditor extends WithDescriptionOrderBeanComboEditor {
	
    @Override
    protected short getComboBeanType() {
		return 150;
    }
    
    @Override
    protected int getPreferredWidth() {
		return 300;
    }

	@Override
    protected Object[] getDescriptors() throws RemoteException {
		return isDescriptionOrdered() ? GuiUtils.toArrayNoneWithDesc( getCollection() ) : GuiUtils.toArrayWithNone( getCollection() );
    }

}
