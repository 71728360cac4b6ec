// Stand-in for axs.login.ProfileRight of the maker's library, outside this project: one right of a profile, a right path on a bean type.
package axs.login;

import java.io.Serializable;

public class ProfileRight implements Serializable, Comparable<ProfileRight> {

	private static final long serialVersionUID = 1L;

	private final short objectType;
	private final String right;

	public ProfileRight(short objectType, String right) {
		this.objectType = objectType;
		this.right = right;
	}

	public short getObjectType() {
		return objectType;
	}

	public String getRight() {
		return right;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ProfileRight)) return false;
		ProfileRight other = (ProfileRight) o;
		return objectType == other.objectType && (right == null ? other.right == null : right.equals(other.right));
	}

	public int hashCode() {
		return objectType * 31 + (right == null ? 0 : right.hashCode());
	}

	public String toString() {
		return objectType + ":" + right;
	}

	public int compareTo(ProfileRight o) {
		if (objectType != o.objectType) return objectType < o.objectType ? -1 : 1;
		if (right == null) return o.right == null ? 0 : -1;
		return o.right == null ? 1 : right.compareTo(o.right);
	}
}
