// Stand-in for axs.wsm.beans.UserAttribute of the maker's library, outside this project: a user attribute definition.
package axs.wsm.beans;

import axs.xatlas.types.UserAttributeValue;

import java.io.Serializable;

public class UserAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private short attributeNumber;
	private String name;
	private char parameterType;
	private UserAttributeValue defaultValue;

	public short getAttributeNumber() {
		return attributeNumber;
	}

	public void setAttributeNumber(short attributeNumber) {
		this.attributeNumber = attributeNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public char getParameterType() {
		return parameterType;
	}

	public void setParameterType(char parameterType) {
		this.parameterType = parameterType;
	}

	public UserAttributeValue getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(UserAttributeValue defaultValue) {
		this.defaultValue = defaultValue;
	}
}
