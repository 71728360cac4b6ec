/*
 * Combo editor that fills its list from getCollection for combo bean type 219 and adds a none
 * entry through GuiUtils.toArrayWithNone, with a preferred width of 300.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

/**
 * Permette di selezionare un controllo percorso
 */
public class PathControlComboEditor extends BeanComboEditor {
	
	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArrayWithNone(getCollection());
	}

	protected short getComboBeanType() {
		return 219;
	}
	
	protected int getPreferredWidth()
	{
		return 300;
	}

}
