// Stand-in for axs.wsm.data.query.ReservationFilter of the maker's library, outside this project.
package axs.wsm.data.query;

import axs.xatlas.types.ReservationStatus;

public class ReservationFilter extends TemporalDataFilter {

	private static final long serialVersionUID = 1L;

	private boolean allSites;
	private String[] contactLastName;
	private String reasonOrNote;
	private int[] visitorId;
	private String[] visitorLastName;
	private String operatorName;
	private ReservationStatus.Status[] status;

	public ReservationFilter() {
		super((short) 92);
	}

	public boolean isAllSites() {
		return allSites;
	}

	public void setAllSites(boolean allSites) {
		this.allSites = allSites;
	}

	public String[] getContactLastName() {
		return contactLastName;
	}

	public void setContactLastName(String[] contactLastName) {
		this.contactLastName = contactLastName;
	}

	public String getReasonOrNote() {
		return reasonOrNote;
	}

	public void setReasonOrNote(String reasonOrNote) {
		this.reasonOrNote = reasonOrNote;
	}

	public int[] getVisitorId() {
		return visitorId;
	}

	public void setVisitorId(int[] visitorId) {
		this.visitorId = visitorId;
	}

	public String[] getVisitorLastName() {
		return visitorLastName;
	}

	public void setVisitorLastName(String[] visitorLastName) {
		this.visitorLastName = visitorLastName;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public ReservationStatus.Status[] getStatus() {
		return status;
	}

	public void setStatus(ReservationStatus.Status[] status) {
		this.status = status;
	}
}
