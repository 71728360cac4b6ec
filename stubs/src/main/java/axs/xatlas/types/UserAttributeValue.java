// Stand-in for axs.xatlas.types.UserAttributeValue, the value of one attribute of a user's organizational or functional structure.
package axs.xatlas.types;

import java.io.Serializable;

public class UserAttributeValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Serializable value;

	public UserAttributeValue(Serializable value) {
		this.value = value;
	}

	public Serializable getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
