
package axs.wsm.descriptor;

import java.util.Date;

public class TransactionDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private Date eventTimestamp;
	private Date eventReceivedTimestamp;
	private int userId;
	private short userType;
	private String userSurname;
	private String userFirstname;
	private String userIdentifier;
	private String cardCode;
	private int cardFormat;
	private BaseDescriptor gate;
	private BaseDescriptor reader;
	private BaseDescriptor arrivalZone;
	private boolean entry;
	private boolean transactionPerformed;
	private int result;
	private int reasonCode;
	private Integer keyNumber;

	public Date getEventTimestamp() {
		return eventTimestamp;
	}

	public void setEventTimestamp(Date eventTimestamp) {
		this.eventTimestamp = eventTimestamp;
	}

	public Date getEventReceivedTimestamp() {
		return eventReceivedTimestamp;
	}

	public void setEventReceivedTimestamp(Date eventReceivedTimestamp) {
		this.eventReceivedTimestamp = eventReceivedTimestamp;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public short getUserType() {
		return userType;
	}

	public void setUserType(short userType) {
		this.userType = userType;
	}

	public String getUserSurname() {
		return userSurname;
	}

	public void setUserSurname(String userSurname) {
		this.userSurname = userSurname;
	}

	public String getUserFirstname() {
		return userFirstname;
	}

	public void setUserFirstname(String userFirstname) {
		this.userFirstname = userFirstname;
	}

	public String getUserIdentifier() {
		return userIdentifier;
	}

	public void setUserIdentifier(String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public int getCardFormat() {
		return cardFormat;
	}

	public void setCardFormat(int cardFormat) {
		this.cardFormat = cardFormat;
	}

	public BaseDescriptor getGate() {
		return gate;
	}

	public void setGate(BaseDescriptor gate) {
		this.gate = gate;
	}

	public BaseDescriptor getReader() {
		return reader;
	}

	public void setReader(BaseDescriptor reader) {
		this.reader = reader;
	}

	public BaseDescriptor getArrivalZone() {
		return arrivalZone;
	}

	public void setArrivalZone(BaseDescriptor arrivalZone) {
		this.arrivalZone = arrivalZone;
	}

	public boolean isEntry() {
		return entry;
	}

	public void setEntry(boolean entry) {
		this.entry = entry;
	}

	public boolean isTransactionPerformed() {
		return transactionPerformed;
	}

	public void setTransactionPerformed(boolean transactionPerformed) {
		this.transactionPerformed = transactionPerformed;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(int reasonCode) {
		this.reasonCode = reasonCode;
	}

	public Integer getKeyNumber() {
		return keyNumber;
	}

	public void setKeyNumber(Integer keyNumber) {
		this.keyNumber = keyNumber;
	}
}
