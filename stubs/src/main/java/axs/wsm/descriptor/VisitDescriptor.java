
package axs.wsm.descriptor;

import java.util.Date;

public class VisitDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private Date visitStart;
	private Date visitEnd;
	private String visitorSurname;
	private String visitorName;
	private String hostName;
	private BaseDescriptor visitSite;
	private String cardCode;
	private Byte takebackCheckout;
	private int visitorId;

	public Date getVisitStart() {
		return visitStart;
	}

	public void setVisitStart(Date visitStart) {
		this.visitStart = visitStart;
	}

	public Date getVisitEnd() {
		return visitEnd;
	}

	public void setVisitEnd(Date visitEnd) {
		this.visitEnd = visitEnd;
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

	public BaseDescriptor getVisitSite() {
		return visitSite;
	}

	public void setVisitSite(BaseDescriptor visitSite) {
		this.visitSite = visitSite;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public Byte getTakebackCheckout() {
		return takebackCheckout;
	}

	public void setTakebackCheckout(Byte takebackCheckout) {
		this.takebackCheckout = takebackCheckout;
	}

	public int getVisitorId() {
		return visitorId;
	}

	public void setVisitorId(int visitorId) {
		this.visitorId = visitorId;
	}
}
