// Stand-in for axs.utilities.strings.StringBuilder of the maker's library, outside this project: a string builder of the maker's own (it predates java.lang.StringBuilder).
package axs.utilities.strings;

public class StringBuilder {

	private final java.lang.StringBuilder buffer = new java.lang.StringBuilder();

	public StringBuilder append(String s) {
		buffer.append(s);
		return this;
	}

	public void setLength(int length) {
		buffer.setLength(length);
	}

	public String toString() {
		return buffer.toString();
	}
}
