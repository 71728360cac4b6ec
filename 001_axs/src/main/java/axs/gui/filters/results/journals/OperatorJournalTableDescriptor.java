package axs.gui.filters.results.journals;

import axs.gui.filters.results.FiltersTableDescriptor;
import axs.xatlas.criterion.Criteria;

/**
 * Columns of the operator journals found by a criteria
 */
public class OperatorJournalTableDescriptor extends FiltersTableDescriptor {

	public OperatorJournalTableDescriptor(Criteria criteria) {
		super(criteria);
	}
}
