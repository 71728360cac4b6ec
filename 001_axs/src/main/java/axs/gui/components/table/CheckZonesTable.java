/*
 * Reuses the site table unchanged except for the first header, which reads the zone resource key
 * in place of the site key.
 */
package axs.gui.components.table;

import axs.gui.managers.ResourceManager;

import com.google.common.collect.ImmutableList;

public class CheckZonesTable extends CheckSitesTable {

	private static final long serialVersionUID = 1L;

	@Override
	protected ImmutableList<String> getColumnNames() {
		return ImmutableList.of(ResourceManager.getString("User.authorizations.tableColumn.zone"),
							    ResourceManager.getString("User.authorizations.tableColumn.enable"));
	}
}
