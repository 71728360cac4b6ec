package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;

/**
 * The texts of the synoptic items.
 */
public final class SynResources {

	private SynResources() {
	}

	public static String getString(String key, Object[] args) {
		return ResourceManager.getParamString(key, args);
	}
}
