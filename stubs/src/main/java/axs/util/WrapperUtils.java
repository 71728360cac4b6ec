// Stand-in for axs.util.WrapperUtils of the maker's library, outside this project.
package axs.util;

public class WrapperUtils {

	public static int getInt(Integer value) {
		return value == null ? 0 : value.intValue();
	}

	public static byte getByte(Byte value) {
		return value == null ? 0 : value.byteValue();
	}

	public static boolean getBoolean(Boolean value) {
		return value != null && value.booleanValue();
	}
}
