/*
 * Offers four fixed transit-direction choices with ids 1 to 4, each labelled from an FD resource
 * string. getMono and getDouble both return the same shared array, so the choices are the same
 * whichever of the two is requested.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * Permette di selezionare la modalita' di transito della targa
 */
public class PlateReaderTransitDirectionComboEditor extends FdTransitDirectionComboEditor {
	
	/**
	 * Static, so it is built once when the class loads, and the resource strings are looked up
	 * only at that moment.
	 */
	private static final Object []versus = new Object []{
			new IdItem( 1, ResourceManager.getString("FD.entryOnlyDiscardExit") ),
			new IdItem( 2, ResourceManager.getString("FD.exitOnlyDiscardEntry") ),
			new IdItem( 3, ResourceManager.getString("FD.entryOnApproach") ),
			new IdItem( 4, ResourceManager.getString("FD.exitOnApproach") )
	};

	protected Object[] getMono() {
		return versus;
	}

	protected Object[] getDouble() {
		return versus;
	}
	
	protected int getPreferredWidth() {
		return 300;
	}

}
