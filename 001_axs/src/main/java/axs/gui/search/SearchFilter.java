package axs.gui.search;

import axs.wsm.data.query.Filter;
import axs.xatlas.criterion.Criteria;

import java.io.Serializable;

/**
 * Search key built by a search panel: a {@link Filter} or a {@link Criteria}.
 */
public class SearchFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Object filter;

	public SearchFilter(Filter filter) {
		this.filter = filter;
	}

	public SearchFilter(Criteria criteria) {
		this.filter = criteria;
	}

	/**
	 * @return the {@link Filter} or {@link Criteria} of the search
	 */
	public Object getFilter() {
		return filter;
	}

	public String toString() {
		return "SearchFilter[" + filter + "]";
	}
}
