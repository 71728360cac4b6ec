/*
 * Offers eight fixed Siku device models as combo choices, each labelled from a resource key under
 * LegacyDevice.siku.typo.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class SikuTypoComboEditor extends IdItemComboEditor {

	public SikuTypoComboEditor() {
		super();
	}

	@Override
	protected Object[] getComboValues() {
		// Rebuilt on each call, and each id equals its array index, so reordering entries changes
		// the stored values.
		Object[] result = new Object[8];
		result[0] = new IdItem(0, ResourceManager.getString("LegacyDevice.siku.typo.siku4"));
		result[1] = new IdItem(1, ResourceManager.getString("LegacyDevice.siku.typo.ka_03"));
		result[2] = new IdItem(2, ResourceManager.getString("LegacyDevice.siku.typo.ke_12"));
		result[3] = new IdItem(3, ResourceManager.getString("LegacyDevice.siku.typo.clock"));
		result[4] = new IdItem(4, ResourceManager.getString("LegacyDevice.siku.typo.kp_01"));
		result[5] = new IdItem(5, ResourceManager.getString("LegacyDevice.siku.typo.kp_02"));
		result[6] = new IdItem(6, ResourceManager.getString("LegacyDevice.siku.typo.gongt3"));
		result[7] = new IdItem(7, ResourceManager.getString("LegacyDevice.siku.typo.gongt4"));
		return result;
	}
}
