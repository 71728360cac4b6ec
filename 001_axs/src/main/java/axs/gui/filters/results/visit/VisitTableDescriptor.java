package axs.gui.filters.results.visit;

import axs.gui.filters.results.FiltersTableDescriptor;
import axs.xatlas.criterion.Criteria;

/**
 * Columns of the visits found by a criteria
 */
public class VisitTableDescriptor extends FiltersTableDescriptor {

	public VisitTableDescriptor(Criteria criteria) {
		super(criteria);
	}
}
