// Stand-in for axs.util.CoreUtils of the maker's library, outside this project.
package axs.util;

public class CoreUtils {

	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	public static String hex(byte b) {
		StringBuffer s = new StringBuffer(2);
		hex(b, s);
		return s.toString();
	}

	public static void hex(byte b, StringBuffer s) {
		s.append(HEX_DIGITS[(b >>> 4) & 0xF]);
		s.append(HEX_DIGITS[b & 0xF]);
	}

	public static boolean isPrintable(String s, boolean spaceAllowed) {
		if (s == null) return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == ' ' ? !spaceAllowed : (c < ' ' || c >= 127)) return false;
		}
		return true;
	}
}
