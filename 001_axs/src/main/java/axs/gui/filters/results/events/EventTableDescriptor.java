package axs.gui.filters.results.events;

import axs.gui.filters.results.FiltersTableDescriptor;
import axs.xatlas.criterion.Criteria;

/**
 * Columns of the events found by a criteria
 */
public class EventTableDescriptor extends FiltersTableDescriptor {

	public EventTableDescriptor(Criteria criteria) {
		super(criteria);
	}
}
