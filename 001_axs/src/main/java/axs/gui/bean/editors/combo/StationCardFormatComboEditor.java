/*
 * Reuses the card format combo but builds its entries with GuiUtils.toArrayWithNone, at a
 * preferred width of 300.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class StationCardFormatComboEditor extends CardFormatComboEditor {

	@Override
	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArrayWithNone( getCollection() );
	}

	@Override
    protected int getPreferredWidth() {
		return 300;
    }

}
