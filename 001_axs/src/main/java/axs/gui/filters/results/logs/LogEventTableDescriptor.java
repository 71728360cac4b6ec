package axs.gui.filters.results.logs;

import axs.gui.filters.results.FiltersTableDescriptor;
import axs.xatlas.criterion.Criteria;

/**
 * Columns of the log events found by a criteria
 */
public class LogEventTableDescriptor extends FiltersTableDescriptor {

	public LogEventTableDescriptor(Criteria criteria) {
		super(criteria);
	}
}
