package axs.gui.interfaces;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * Constants of the workbench applications.
 */
public interface AxsApplications {

	/**
	 * Class names of the applications that show or hide disused objects
	 * and must be refreshed when that option changes.
	 */
	Set<String> SHOW_DISUSED_APPS = ImmutableSet.of(
		"axs.gui.apps.configuration.ConfigurationApplication",
		"axs.gui.apps.tree.LccApplication",
		"axs.gui.apps.tree.SrcApplication"
	);
}
