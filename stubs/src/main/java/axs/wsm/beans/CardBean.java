// Stand-in for axs.wsm.beans.CardBean of the maker's library, outside this project: a card and the user it is assigned to.
package axs.wsm.beans;

import axs.db.types.CardTechnology;
import axs.object.beans.BeanKey;
import axs.object.beans.CoreBean;

import java.util.Arrays;
import java.util.Date;

public class CardBean extends ExtCoreBean {

	private byte cardType;
	private CardTechnology[] technologies;
	private int userId;
	private short userType;
	private boolean enabled;
	private int temporaryCardId;
	private boolean destroyed;
	private boolean lost;
	private String clearCode;
	private int pathControlId;
	private int maxSupportedTechnologies;
	private Date validityStart;
	private Date validityEnd;
	private int station;
	private int meetingId;

	public CardBean() {
		setType((short) 47);
	}

	public CardBean(byte cardType) {
		this();
		this.cardType = cardType;
	}

	public byte getCardType() {
		return cardType;
	}

	public void setCardType(byte cardType) {
		this.cardType = cardType;
	}

	public CardTechnology[] getTechnologies() {
		return technologies == null ? new CardTechnology[0] : technologies;
	}

	public void setTechnologies(CardTechnology[] technologies) {
		this.technologies = technologies;
	}

	public CardTechnology getTechnologies(int index) {
		return technologies == null || index >= technologies.length ? null : technologies[index];
	}

	public void setTechnologies(int index, CardTechnology technology) {
		if (technologies == null) technologies = new CardTechnology[index + 1];
		else if (index >= technologies.length) technologies = Arrays.copyOf(technologies, index + 1);
		technologies[index] = technology;
	}

	public boolean isAssigned() {
		return isAssigned(userId);
	}

	public static boolean isAssigned(int userId) {
		return userId > 0;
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

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getTemporaryCardId() {
		return temporaryCardId;
	}

	public void setTemporaryCardId(int temporaryCardId) {
		this.temporaryCardId = temporaryCardId;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void setDestroyed(boolean destroyed) {
		this.destroyed = destroyed;
	}

	public boolean isLost() {
		return lost;
	}

	public void setLost(boolean lost) {
		this.lost = lost;
	}

	public String getClearCode() {
		return clearCode;
	}

	public void setClearCode(String clearCode) {
		this.clearCode = clearCode;
	}

	public int getPathControlId() {
		return pathControlId;
	}

	public void setPathControlId(int pathControlId) {
		this.pathControlId = pathControlId;
	}

	public int getMeetingId() {
		return meetingId;
	}

	public void setMeetingId(int meetingId) {
		this.meetingId = meetingId;
	}

	public int getMaxSupportedTechnologies() {
		return maxSupportedTechnologies;
	}

	public void setMaxSupportedTechnologies(int maxSupportedTechnologies) {
		this.maxSupportedTechnologies = maxSupportedTechnologies;
	}

	public BeanKey getUserKey() {
		return new BeanKey(userType, userId);
	}

	public void setUserKey(BeanKey userKey) {
		this.userType = userKey == null ? 0 : userKey.type;
		this.userId = userKey == null ? 0 : userKey.id;
	}

	@Override
	public CoreBean getBean() {
		if (super.getBean() != null)
			return super.getBean();
		CoreBean core = new CoreBean();
		core.setId(getId());
		core.setType(getType());
		return core;
	}

	public Date getValidityStart() {
		return validityStart;
	}

	public void setValidityStart(Date validityStart) {
		this.validityStart = validityStart;
	}

	public Date getValidityEnd() {
		return validityEnd;
	}

	public void setValidityEnd(Date validityEnd) {
		this.validityEnd = validityEnd;
	}

	public int getStation() {
		return station;
	}

	public void setStation(int station) {
		this.station = station;
	}
}
