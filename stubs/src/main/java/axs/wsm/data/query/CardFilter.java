// Stand-in for axs.wsm.data.query.CardFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class CardFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private int assignedStatus;
	private String cardParameter;
	private String[] cardParameterArray;
	private byte cardParameterType;
	private Boolean destroyed;
	private byte enabled;
	private byte formatId;
	private Boolean lost;
	private boolean siteDefined;
	private int station;
	private int userId;
	private byte validPeriod;
	private byte[] cardType;

	public CardFilter() {
		super((short) 139);
	}

	public int getAssignedStatus() {
		return assignedStatus;
	}

	public void setAssignedStatus(int assignedStatus) {
		this.assignedStatus = assignedStatus;
	}

	public String getCardParameter() {
		return cardParameter;
	}

	public void setCardParameter(String cardParameter) {
		this.cardParameter = cardParameter;
	}

	public String[] getCardParameterArray() {
		return cardParameterArray;
	}

	public void setCardParameterArray(String[] cardParameterArray) {
		this.cardParameterArray = cardParameterArray;
	}

	public byte getCardParameterType() {
		return cardParameterType;
	}

	public void setCardParameterType(byte cardParameterType) {
		this.cardParameterType = cardParameterType;
	}

	public Boolean getDestroyed() {
		return destroyed;
	}

	public void setDestroyed(Boolean destroyed) {
		this.destroyed = destroyed;
	}

	public byte getEnabled() {
		return enabled;
	}

	public void setEnabled(byte enabled) {
		this.enabled = enabled;
	}

	public byte getFormatId() {
		return formatId;
	}

	public void setFormatId(byte formatId) {
		this.formatId = formatId;
	}

	public Boolean getLost() {
		return lost;
	}

	public void setLost(Boolean lost) {
		this.lost = lost;
	}

	public boolean isSiteDefined() {
		return siteDefined;
	}

	public void setSiteDefined(boolean siteDefined) {
		this.siteDefined = siteDefined;
	}

	public int getStation() {
		return station;
	}

	public void setStation(int station) {
		this.station = station;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public byte getValidPeriod() {
		return validPeriod;
	}

	public void setValidPeriod(byte validPeriod) {
		this.validPeriod = validPeriod;
	}

	public byte[] getCardType() {
		return cardType;
	}

	public void setCardType(byte cardType) {
		this.cardType = new byte[] { cardType };
	}

	public void setCardType(byte[] cardType) {
		this.cardType = cardType;
	}
}
