// Stand-in for axs.wsm.beans.ManageReservation of the maker's library, outside this project.
package axs.wsm.beans;

import axs.xatlas.types.StationConstants;

import java.io.Serializable;

public class ManageReservation implements Serializable {

	private static final long serialVersionUID = 1L;

	private StationConstants.ReservationConfirmation confirmation = StationConstants.ReservationConfirmation.NONE;
	private boolean allowReservationWithoutContact;

	public StationConstants.ReservationConfirmation getConfirmation() {
		return confirmation;
	}

	public void setConfirmation(StationConstants.ReservationConfirmation confirmation) {
		this.confirmation = confirmation;
	}

	public boolean isAllowReservationWithoutContact() {
		return allowReservationWithoutContact;
	}

	public void setAllowReservationWithoutContact(boolean allowReservationWithoutContact) {
		this.allowReservationWithoutContact = allowReservationWithoutContact;
	}
}
