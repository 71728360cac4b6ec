/*
 * Supplies the parent editor with the lists it gets from getMono and getDouble: three choices in
 * one and five in the other, all with localized labels.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class FullTransitDirectionComboEditor extends FdTransitDirectionComboEditor {
	
	/**
	 * Ids 1, 2 and 5 carry the same labels as in the larger list, so a stored id keeps its meaning
	 * in both.
	 */
	private final Object[] monoVersus = new Object[]{
										   new IdItem(1,
										   ResourceManager.getString("FD.entryOnly")),
										   new IdItem(2,
										   ResourceManager.getString("FD.exitOnly")),
										   new IdItem(5,
										   ResourceManager.getString("FD.entryOrExit"))
											};
	
	/**
	 * Ids 3 and 4 appear only here; both lists end with id 5.
	 */
	private final Object[] doubleVersus = new Object[] {
										   new IdItem(1,
										   ResourceManager.getString("FD.entryOnly")),
	                                       new IdItem(2,
	                                   	   ResourceManager.getString("FD.exitOnly")),
										   new IdItem(3,
										   ResourceManager.getString("FD.exitRightLeft")),
										   new IdItem(4,
	                                   	   ResourceManager.getString("FD.entryRightLeft")),
										   new IdItem(5,
										   ResourceManager.getString("FD.entryOrExit"))
											};
	
	@Override
	protected Object[] getMono() {
		return monoVersus;
	}
	
	@Override
	protected Object[] getDouble() {
		return doubleVersus;
	}

}
