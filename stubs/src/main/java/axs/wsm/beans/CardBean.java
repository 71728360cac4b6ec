// Stand-in for axs.wsm.beans.CardBean of the maker's library, outside this project.
package axs.wsm.beans;

import axs.db.types.CardTechnology;

public class CardBean extends ExtCoreBean {

	private byte cardType;
	private CardTechnology[] technologies;
	private boolean assigned;
	private int userId;
	private short userType;
	private boolean enabled;
	private int temporaryCardId;
	private boolean destroyed;
	private boolean lost;
	private String clearCode;
	private int pathControlId;
	private int maxSupportedTechnologies;

	public byte getCardType() {
		return cardType;
	}

	public void setCardType(byte cardType) {
		this.cardType = cardType;
	}

	public CardTechnology[] getTechnologies() {
		return technologies;
	}

	public void setTechnologies(CardTechnology[] technologies) {
		this.technologies = technologies;
	}

	public boolean isAssigned() {
		return assigned;
	}

	public void setAssigned(boolean assigned) {
		this.assigned = assigned;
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

	public int getMaxSupportedTechnologies() {
		return maxSupportedTechnologies;
	}

	public void setMaxSupportedTechnologies(int maxSupportedTechnologies) {
		this.maxSupportedTechnologies = maxSupportedTechnologies;
	}
}
