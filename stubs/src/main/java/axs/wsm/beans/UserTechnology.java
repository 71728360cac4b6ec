// Stand-in for axs.wsm.beans.UserTechnology of the maker's library, outside this project: one card code of a user, in one card format.
package axs.wsm.beans;

import axs.xatlas.types.UserCodeOrigin;

import java.io.Serializable;

public class UserTechnology implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private int cardFormatId;
	private String code;
	private String externalCode;
	private UserCodeOrigin origin = UserCodeOrigin.MANUAL;

	public int getCardFormatId() {
		return cardFormatId;
	}

	public void setCardFormatId(int cardFormatId) {
		this.cardFormatId = cardFormatId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getExternalCode() {
		return externalCode;
	}

	public void setExternalCode(String externalCode) {
		this.externalCode = externalCode;
	}

	public UserCodeOrigin getOrigin() {
		return origin;
	}

	public void setOrigin(UserCodeOrigin origin) {
		this.origin = origin;
	}

	@Override
	public UserTechnology clone() {
		try {
			return (UserTechnology) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
