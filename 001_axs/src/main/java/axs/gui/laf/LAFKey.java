/*
 * Identifies a look-and-feel by class name plus an optional theme index, where -1 means no theme.
 * `equals` and `hashCode` cover both fields, so keys work in hash maps.
 */
package axs.gui.laf;

public class LAFKey {

	private final String className;
	private final int themeIndex;

	public LAFKey(String className) {
		this(className, -1);
	}

	public LAFKey(String className, int themeIndex) {
		this.className = className;
		this.themeIndex = themeIndex;
	}

	public String getClassName() {
		return className;
	}

	public int getThemeIndex() {
		return themeIndex;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LAFKey)) {
			return false;
		}
		LAFKey other = (LAFKey) obj;
		return themeIndex == other.themeIndex && (className == null ? other.className == null : className.equals(other.className));
	}

	public int hashCode() {
		return (className != null ? className.hashCode() : 0) * 31 + themeIndex;
	}

	public String toString() {
		// For example, ("a.Laf", 3) prints as "a.Laf,3", and ("a.Laf") prints as just "a.Laf".
		// `LAFUtils.getLAFKey` parses both forms back.
		return className + (themeIndex == -1 ? "" : "," + themeIndex);
	}
}
