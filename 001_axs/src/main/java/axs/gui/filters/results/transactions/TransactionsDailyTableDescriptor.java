package axs.gui.filters.results.transactions;

import axs.gui.filters.results.FiltersTableDescriptor;
import axs.xatlas.criterion.Criteria;

/**
 * Columns of the daily transactions found by a criteria
 */
public class TransactionsDailyTableDescriptor extends FiltersTableDescriptor {

	public TransactionsDailyTableDescriptor(Criteria criteria) {
		super(criteria);
	}
}
