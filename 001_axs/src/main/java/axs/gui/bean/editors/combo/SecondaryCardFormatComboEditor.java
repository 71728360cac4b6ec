/*
 * Offers beans of type 14 in a 250-pixel combo, with a none entry added by
 * GuiUtils.toArrayWithNone so the field can be left unset.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class SecondaryCardFormatComboEditor extends BeanComboEditor {

	@Override
	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArrayWithNone( getCollection() );
	}

	@Override
	protected short getComboBeanType() {
		return 14;
	}

	@Override
	protected int getPreferredWidth() {
		return 250;
	}
}
