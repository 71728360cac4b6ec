/*
 * Offers three site types as combo choices: not defined (0), directional (1) and peripheral (2),
 * with labels read from resources once when the class loads.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class SiteTypeComboEditor extends IdItemComboEditor {

	/**
	 * These ids are the values stored for the property, and the shared TYPES array is returned as
	 * is.
	 */
	private static final int SITE_TYPE_NOT_DEFINED = 0;
	private static final int SITE_TYPE_DIRECTIONAL = 1;
	private static final int SITE_TYPE_PERIPHERAL = 2;
	
	private static final IdItem[] TYPES = new IdItem[] {
		new IdItem(SITE_TYPE_NOT_DEFINED, ResourceManager.getString("Site.SiteType.not_defined")),
		new IdItem(SITE_TYPE_DIRECTIONAL, ResourceManager.getString("Site.SiteType.directional")),
		new IdItem(SITE_TYPE_PERIPHERAL, ResourceManager.getString("Site.SiteType.peripheral"))
	};
	
	@Override
	protected Object[] getComboValues() {
		return TYPES;
	}
	
}
