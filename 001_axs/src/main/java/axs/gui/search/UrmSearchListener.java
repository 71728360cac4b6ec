package axs.gui.search;

import axs.gui.apps.urm.search.UrmSearchPanel;

/**
 * Starts the search of a users panel.
 */
public class UrmSearchListener extends SearchListener {

	public UrmSearchListener(UrmSearchPanel panel) {
		super(panel);
	}
}
