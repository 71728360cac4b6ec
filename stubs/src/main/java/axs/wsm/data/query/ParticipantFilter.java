// Stand-in for axs.wsm.data.query.ParticipantFilter of the maker's library, outside this project.
package axs.wsm.data.query;

import java.util.Date;

public class ParticipantFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private byte allowed;
	private int authorizationId;
	private int company;
	private byte enabled;
	private Date expiryDate;
	private byte meetingCards;
	private byte meetingCheckedIn;
	private int meetingId;
	private String[] parameter;
	private byte parameterType;
	private byte ticklerDateOption;
	private int[] ticklersId;
	private int[] userTypes;
	private byte validPeriod;

	public ParticipantFilter() {
		super((short) 164);
		setBeanType((short) 133);
	}

	public byte getAllowed() {
		return allowed;
	}

	public void setAllowed(byte allowed) {
		this.allowed = allowed;
	}

	public int getAuthorizationId() {
		return authorizationId;
	}

	public void setAuthorizationId(int authorizationId) {
		this.authorizationId = authorizationId;
	}

	public int getCompany() {
		return company;
	}

	public void setCompany(int company) {
		this.company = company;
	}

	public byte getEnabled() {
		return enabled;
	}

	public void setEnabled(byte enabled) {
		this.enabled = enabled;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public byte getMeetingCards() {
		return meetingCards;
	}

	public void setMeetingCards(byte meetingCards) {
		this.meetingCards = meetingCards;
	}

	public byte getMeetingCheckedIn() {
		return meetingCheckedIn;
	}

	public void setMeetingCheckedIn(byte meetingCheckedIn) {
		this.meetingCheckedIn = meetingCheckedIn;
	}

	public int getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(int meetingId) {
		this.meetingId = meetingId;
	}

	public String[] getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = new String[] { parameter };
	}

	public void setParameter(String[] parameter) {
		this.parameter = parameter;
	}

	public byte getParameterType() {
		return parameterType;
	}

	public void setParameterType(byte parameterType) {
		this.parameterType = parameterType;
	}

	public byte getTicklerDateOption() {
		return ticklerDateOption;
	}

	public void setTicklerDateOption(byte ticklerDateOption) {
		this.ticklerDateOption = ticklerDateOption;
	}

	public int[] getTicklersId() {
		return ticklersId;
	}

	public void setTicklersId(int[] ticklersId) {
		this.ticklersId = ticklersId;
	}

	public int[] getUserTypes() {
		return userTypes;
	}

	public void setUserTypes(int[] userTypes) {
		this.userTypes = userTypes;
	}

	public byte getValidPeriod() {
		return validPeriod;
	}

	public void setValidPeriod(byte validPeriod) {
		this.validPeriod = validPeriod;
	}
}
