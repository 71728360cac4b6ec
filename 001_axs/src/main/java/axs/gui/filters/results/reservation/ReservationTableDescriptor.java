package axs.gui.filters.results.reservation;

import axs.gui.filters.results.FiltersTableDescriptor;
import axs.xatlas.criterion.Criteria;

/**
 * Columns of the reservations found by a criteria
 */
public class ReservationTableDescriptor extends FiltersTableDescriptor {

	public ReservationTableDescriptor(Criteria criteria) {
		super(criteria);
	}
}
