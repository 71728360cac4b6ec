/*
 * Offers three IdItem choices with ids 0, 1 and 2, labeled from resources, in a 300-wide combo. It
 * builds a new array on every call.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class NoFingerComboEditor extends IdItemComboEditor {

	@Override
	protected Object[] getComboValues() {
		return new Object[] {
			new IdItem(0, ResourceManager.getString("TraxDeviceBean.noFingerDisabled")),
			new IdItem(1, ResourceManager.getString("TraxDeviceBean.noFingerBioAlways")),
			new IdItem(2, ResourceManager.getString("TraxDeviceBean.noFingerBioBadge"))
		};
	}

	@Override
	protected int getPreferredWidth() {
		return 300;
	}

}
