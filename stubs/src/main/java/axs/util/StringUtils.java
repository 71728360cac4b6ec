// Stand-in for axs.util.StringUtils of the maker's library, outside this project.
package axs.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class StringUtils {

	private static final Pattern MAC_ADDRESS = Pattern.compile("[0-9A-Fa-f]{2}([-:]?[0-9A-Fa-f]{2}){5}");
	private static final Pattern REGULAR_MAC_ADDRESS = Pattern.compile("[0-9A-Fa-f]{2}([-:])[0-9A-Fa-f]{2}(\\1[0-9A-Fa-f]{2}){4}");

	public static String check(String s) {
		return s == null ? "" : s;
	}

	public static boolean isEmptyString(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static String getClassName(Class<?> c) {
		String name = c.getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	public static String printThrowable(Throwable t) {
		StringWriter writer = new StringWriter();
		t.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}

	public static boolean checkMacAddress(String s) {
		return s != null && MAC_ADDRESS.matcher(s).matches();
	}

	public static boolean checkRegularMacAddress(String s) {
		return s != null && REGULAR_MAC_ADDRESS.matcher(s).matches();
	}

	public static String md5Encrypt(char[] password) {
		return digest("MD5", password);
	}

	public static String md5EncryptTomcat(char[] credentials) {
		return digest("MD5", credentials);
	}

	public static String sha256Encrypt(char[] password) {
		return digest("SHA-256", password);
	}

	private static String digest(String algorithm, char[] text) {
		try {
			MessageDigest md = MessageDigest.getInstance(algorithm);
			byte[] hash = md.digest(new String(text).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder(hash.length * 2);
			for (byte b : hash) {
				sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
