/*
 * Offers three running modes with ids 0, 1 and 2 in a combo 300 pixels wide, and puts a new bean
 * on id 1 instead of its stored value.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.wsm.beans.BeanUtils;

public class ActionRunningModeComboEditor extends IdItemComboEditor {
	
	protected Object[] getComboValues() {
		return new IdItem[] {
				new IdItem(0, ResourceManager.getString("Action.runningMode.multipleInstance")),
				new IdItem(1, ResourceManager.getString("Action.runningMode.killChild")),
				new IdItem(2, ResourceManager.getString("Action.runningMode.killParent"))
		};
	}
	
	protected int getPreferredWidth() {
		return 300;
	}
		
	/**
	 * A null value goes to notFoundStrategy. For a new bean the stored value is ignored and id 1
	 * is selected, both through GuiUtils.selectId and by index. Otherwise the stored number is
	 * passed to GuiUtils.selectId.
	 */
	public void setValue(Object obj) {
		if (obj == null) {
			notFoundStrategy(obj);
		} else {
			if (BeanUtils.isNew(getBean())) {
				GuiUtils.selectId(combo, 1, true);
				combo.setSelectedIndex(1);
				return;
			}
			int value = ((Number) obj).intValue();
			if (GuiUtils.selectId(combo, value, true))
				return;			
		}		
	}
	
}
