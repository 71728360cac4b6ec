/*
 * Narrows the inherited transit-direction choices to two items, ids 1 and 2. getMono and getDouble
 * both return the same array, so the parent gets these two whichever list it asks for.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class MonoTransitDirectionComboEditor extends FdTransitDirectionComboEditor{

	private static final Object[] monoVersus = {
		new IdItem(1, ResourceManager.getString("FD.entryOnly")),
		new IdItem(2, ResourceManager.getString("FD.exitOnly"))
	};
	
	protected Object[] getMono(){
		return monoVersus;
	}

	protected Object[] getDouble(){
		return monoVersus;
	}
}
