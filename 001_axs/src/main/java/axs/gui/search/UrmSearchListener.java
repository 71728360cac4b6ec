package axs.gui.search;

import axs.gui.apps.urm.search.UrmSearchPanel;
import axs.gui.search.panel.AdvancedSearchPanel;
import axs.gui.search.panel.SearchPanel;
import axs.xatlas.criterion.Criteria;

/**
 * Starts the search of a users panel: the base and custom searches send the criteria that the panel builds.
 */
public class UrmSearchListener extends SearchListener {

	public UrmSearchListener(UrmSearchPanel panel) {
		super(panel);
	}

	@Override
	protected Object searchKey(SearchPanel panel, SearchFilter filter) {
		if (filter.getFilter() instanceof Criteria) {
			return filter.getFilter();
		}
		Criteria criteria = panel.getSearchModeId() == AdvancedSearchPanel.SEARCH_TYPE_CUSTOM
				? panel.createCustomSearchCriteria() : panel.createBaseSearchCriteria();
		return criteria != null ? criteria : filter.getFilter();
	}
}
