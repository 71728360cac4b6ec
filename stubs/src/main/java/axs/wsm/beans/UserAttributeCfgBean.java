// Stand-in for axs.wsm.beans.UserAttributeCfgBean of the maker's library, outside this project: the configuration of user attributes.
package axs.wsm.beans;

public class UserAttributeCfgBean extends ExtCoreBean {

	private static final long serialVersionUID = 1L;

	private short userType;
	private int attributeNumber;
	private UserAttribute[] attributes;

	public short getUserType() {
		return userType;
	}

	public void setUserType(short userType) {
		this.userType = userType;
	}

	public int getAttributeNumber() {
		return attributeNumber;
	}

	public void setAttributeNumber(int attributeNumber) {
		this.attributeNumber = attributeNumber;
	}

	public UserAttribute[] getAttributes() {
		return attributes;
	}

	public void setAttributes(UserAttribute[] attributes) {
		this.attributes = attributes;
	}
}
