// Stand-in for axs.wsm.beans.SelfCheckinsSettings of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class SelfCheckinsSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean withoutReservationCode;
	private boolean withReservationCode;
	private boolean conveyors;
	private boolean withContact;

	public boolean isWithoutReservationCode() {
		return withoutReservationCode;
	}

	public void setWithoutReservationCode(boolean withoutReservationCode) {
		this.withoutReservationCode = withoutReservationCode;
	}

	public boolean isWithReservationCode() {
		return withReservationCode;
	}

	public void setWithReservationCode(boolean withReservationCode) {
		this.withReservationCode = withReservationCode;
	}

	public boolean isConveyors() {
		return conveyors;
	}

	public void setConveyors(boolean conveyors) {
		this.conveyors = conveyors;
	}

	public boolean isWithContact() {
		return withContact;
	}

	public void setWithContact(boolean withContact) {
		this.withContact = withContact;
	}
}
