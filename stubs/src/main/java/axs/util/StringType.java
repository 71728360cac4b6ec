// Stand-in for axs.util.StringType of the maker's library, outside this project: a terminal property holding a string of limited length.
package axs.util;

import java.io.Serializable;

public class StringType implements Serializable {

	private static final long serialVersionUID = 1L;

	public final boolean readonly;
	private final int chars;
	private String value;

	public StringType(String value, int chars, boolean readonly) {
		this.value = value;
		this.chars = chars;
		this.readonly = readonly;
	}

	public int getChars() {
		return chars;
	}

	public String toString() {
		return value;
	}
}
