/*
 * Tree application named LCCApplication whose display name and description come from
 * ResourceManager, keyed by that name and its .description key; getIcon returns null.
 */
package axs.gui.apps.tree;

import axs.gui.apps.TreeApplication;
import axs.gui.managers.ResourceManager;

import javax.swing.Icon;

public class LccApplication extends TreeApplication {

	@Override
	public String getName() {
		return "LCCApplication";
	}

	@Override
	public String getDisplayName() {
		return ResourceManager.getString(getName());
	}

	public String getDescription() {
		return ResourceManager.getString("LCCApplication.description");
	}

	public Icon getIcon() {
		return null;
	}
}
