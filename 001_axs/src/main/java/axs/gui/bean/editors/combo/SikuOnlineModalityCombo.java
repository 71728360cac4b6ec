/*
 * Offers eight fixed Siku modality choices, ids 0 to 7 in array order, labelled from resources:
 * offline, five numbered online modes, a general online mode and raw.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class SikuOnlineModalityCombo extends IdItemComboEditor {

	public SikuOnlineModalityCombo() {
		super();
	}

	@Override
	protected Object[] getComboValues() {
		// A new array is built on each call, so labels are looked up again and changing the
		// returned array does not affect later calls.
		Object[] result = new Object[8];
		result[0] = new IdItem(0, ResourceManager.getString("LegacyDevice.siku.modality.offline"));
		result[1] = new IdItem(1, ResourceManager.getString("LegacyDevice.siku.modality.online.1"));
		result[2] = new IdItem(2, ResourceManager.getString("LegacyDevice.siku.modality.online.2"));
		result[3] = new IdItem(3, ResourceManager.getString("LegacyDevice.siku.modality.online.3"));
		result[4] = new IdItem(4, ResourceManager.getString("LegacyDevice.siku.modality.online.4"));
		result[5] = new IdItem(5, ResourceManager.getString("LegacyDevice.siku.modality.online.5"));
		result[6] = new IdItem(6, ResourceManager.getString("LegacyDevice.siku.modality.online"));
		result[7] = new IdItem(7, ResourceManager.getString("LegacyDevice.siku.modality.raw"));
		return result;
	}

	@Override
	protected int getPreferredWidth() {
		return 250;
	}
}
