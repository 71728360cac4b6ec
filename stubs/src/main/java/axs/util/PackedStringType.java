// Stand-in for axs.util.PackedStringType of the maker's library, outside this project: a terminal property holding a packed (BCD) string.
package axs.util;

public class PackedStringType extends StringType {

	private static final long serialVersionUID = 1L;

	public PackedStringType(String value, int chars, boolean readonly) {
		super(value, chars, readonly);
	}
}
