
package axs.wsm.descriptor;

import java.util.Date;

public class ReservationDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private Date reservationStart;
	private Date reservationEnd;
	private String visitorSurname;
	private String visitorName;
	private String hostName;

	public Date getReservationStart() {
		return reservationStart;
	}

	public void setReservationStart(Date reservationStart) {
		this.reservationStart = reservationStart;
	}

	public Date getReservationEnd() {
		return reservationEnd;
	}

	public void setReservationEnd(Date reservationEnd) {
		this.reservationEnd = reservationEnd;
	}

	public String getVisitorSurname() {
		return visitorSurname;
	}

	public void setVisitorSurname(String visitorSurname) {
		this.visitorSurname = visitorSurname;
	}

	public String getVisitorName() {
		return visitorName;
	}

	public void setVisitorName(String visitorName) {
		this.visitorName = visitorName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}
}
