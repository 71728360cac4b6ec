/*
 * Guava predicate that keeps only the totem operations whose isAvailableOnStation check passes for
 * the station captured at construction.
 */
package axs.gui.totem.ops;

import axs.wsm.beans.StationBean;

import com.google.common.base.Predicate;

final class TotemOperationClosure implements Predicate<TotemOperation> {
	final StationBean station;

	TotemOperationClosure(StationBean station) {
		this.station = station;
	}

	@Override
	public boolean apply(TotemOperation input) {
		return input.isAvailableOnStation(station);
	}
}
