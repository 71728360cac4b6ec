// Stand-in for axs.xatlas.types.ReservationStatus, the states of a visit reservation.
package axs.xatlas.types;

public class ReservationStatus {

	public enum Status implements XIdentifiable {
		REQUESTED(0),
		CONFIRMED(1),
		REFUSED(2),
		CANCELLED(3);

		private final int id;

		private Status(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}
	}

	public static Status byId(int id) {
		for (Status status : Status.values()) {
			if (status.getId() == id)
				return status;
		}
		return null;
	}
}
