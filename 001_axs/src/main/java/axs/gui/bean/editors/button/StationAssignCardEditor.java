/*
 * Drop-down for how a station is assigned a card, offering ids 0, 1 and 2 labelled without, with
 * and mixed.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * Combo editor for the station card assignment mode.
 */
public class StationAssignCardEditor extends IdItemComboEditor {

	
	/**
	 * Static, so every instance shares the same items; id 0 is the "without" mode.
	 */
	private static Object[] mode = new Object[] {
			new IdItem(0, ResourceManager.getString("Station.assign.card.without")),
			new IdItem(1, ResourceManager.getString("Station.assign.card.with")),
			new IdItem(2, ResourceManager.getString("Station.assign.card.mix"))
		};
	
	@Override
	protected int getPreferredWidth(){
		return 300;
	}
	
	protected Object[] getComboValues() {
		return mode;  
	} 
}
