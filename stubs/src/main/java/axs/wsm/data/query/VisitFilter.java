// Stand-in for axs.wsm.data.query.VisitFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class VisitFilter extends TemporalDataFilter {

	private static final long serialVersionUID = 1L;

	private boolean allSites;
	private String cardClearCode;
	private String contact;
	private String reasonOrNote;
	private byte visitStatus;
	private String[] visitorArray;
	private String visitorCompanyName;
	private String operatorName;
	private int visitorId;

	public VisitFilter() {
		super((short) 9);
	}

	public boolean isAllSites() {
		return allSites;
	}

	public void setAllSites(boolean allSites) {
		this.allSites = allSites;
	}

	public String getCardClearCode() {
		return cardClearCode;
	}

	public void setCardClearCode(String cardClearCode) {
		this.cardClearCode = cardClearCode;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getReasonOrNote() {
		return reasonOrNote;
	}

	public void setReasonOrNote(String reasonOrNote) {
		this.reasonOrNote = reasonOrNote;
	}

	public byte getVisitStatus() {
		return visitStatus;
	}

	public void setVisitStatus(byte visitStatus) {
		this.visitStatus = visitStatus;
	}

	public String[] getVisitorArray() {
		return visitorArray;
	}

	public void setVisitorArray(String[] visitorArray) {
		this.visitorArray = visitorArray;
	}

	public String getVisitorCompanyName() {
		return visitorCompanyName;
	}

	public void setVisitorCompanyName(String visitorCompanyName) {
		this.visitorCompanyName = visitorCompanyName;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public int getVisitorId() {
		return visitorId;
	}

	public void setVisitorId(int visitorId) {
		this.visitorId = visitorId;
	}
}
