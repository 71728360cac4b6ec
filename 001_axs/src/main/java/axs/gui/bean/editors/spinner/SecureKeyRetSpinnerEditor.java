/*
 * Combo editor offering two items from ResourceManager, id 0 with the disabled label and id 1 with
 * the enabled label; getMinValue and getMaxValue report 0 and 6.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class SecureKeyRetSpinnerEditor extends IdItemComboEditor {
	public int getMaxValue() {return 6;}
	
	public int getMinValue() {return 0;}
	
	@Override
	protected Object [] getComboValues(){
		return new IdItem []{
			new IdItem(0, ResourceManager.getString("KeywatcherKey.secureReturn.Dis")),
			new IdItem(1, ResourceManager.getString("KeywatcherKey.secureReturn.Enabled")),
		};
	}

}
