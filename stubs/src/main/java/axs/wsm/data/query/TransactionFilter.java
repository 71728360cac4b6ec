// Stand-in for axs.wsm.data.query.TransactionFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class TransactionFilter extends TemporalDataFilter {

	private static final long serialVersionUID = 1L;

	private byte cardIdDefined;
	private int companyId;
	private byte entry;
	private boolean eventReceivedSearch;
	private int extCompanyId;
	private int gateId;
	private byte performed;
	private byte transactionType;
	private String[] userParameter;
	private byte userParameterType;
	private short userType;

	public TransactionFilter() {
		super((short) 1);
	}

	public byte getCardIdDefined() {
		return cardIdDefined;
	}

	public void setCardIdDefined(byte cardIdDefined) {
		this.cardIdDefined = cardIdDefined;
	}

	public int getCompanyId() {
		return companyId;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public byte getEntry() {
		return entry;
	}

	public void setEntry(byte entry) {
		this.entry = entry;
	}

	public boolean isEventReceivedSearch() {
		return eventReceivedSearch;
	}

	public void setEventReceivedSearch(boolean eventReceivedSearch) {
		this.eventReceivedSearch = eventReceivedSearch;
	}

	public int getExtCompanyId() {
		return extCompanyId;
	}

	public void setExtCompanyId(int extCompanyId) {
		this.extCompanyId = extCompanyId;
	}

	public int getGateId() {
		return gateId;
	}

	public void setGateId(int gateId) {
		this.gateId = gateId;
	}

	public byte getPerformed() {
		return performed;
	}

	public void setPerformed(byte performed) {
		this.performed = performed;
	}

	public byte getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(byte transactionType) {
		this.transactionType = transactionType;
	}

	public String[] getUserParameter() {
		return userParameter;
	}

	public void setUserParameter(String[] userParameter) {
		this.userParameter = userParameter;
	}

	public byte getUserParameterType() {
		return userParameterType;
	}

	public void setUserParameterType(byte userParameterType) {
		this.userParameterType = userParameterType;
	}

	public short getUserType() {
		return userType;
	}

	public void setUserType(short userType) {
		this.userType = userType;
	}
}
