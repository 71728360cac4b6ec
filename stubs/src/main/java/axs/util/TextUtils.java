// Stand-in for axs.util.TextUtils of the maker's library, outside this project.
package axs.util;

import java.util.Locale;

public class TextUtils {

	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public static String trim(String s) {
		return s == null ? null : s.trim();
	}

	public static boolean isDec(String s) {
		if (s == null || s.length() == 0) return false;
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isDigit(s.charAt(i))) return false;
		}
		return true;
	}

	public static String getChars(char c, int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(c);
		}
		return sb.toString();
	}

	public static String addChars(String s, int length, boolean left, char c) {
		String value = s == null ? "" : s;
		String pad = getChars(c, length - value.length());
		return left ? pad + value : value + pad;
	}

	public static String append(String s, int length, char c) {
		return addChars(s, length, true, c);
	}

	public static String getString(String s, int minLength, int maxLength, char c) {
		String value = addChars(s, minLength, false, c);
		return value.length() > maxLength ? value.substring(0, maxLength) : value;
	}

	public static String padValue(long value, int length, char c) {
		return addChars(String.valueOf(value), length, true, c);
	}

	public static int unpadValue(String s, char c, int defaultValue) {
		int i = 0;
		while (i < s.length() && s.charAt(i) == c) i++;
		String value = s.substring(i).trim();
		return value.length() == 0 ? defaultValue : Integer.parseInt(value);
	}

	public static String hex(int value) {
		return Integer.toHexString(value).toUpperCase();
	}

	public static String hex(short value) {
		return addChars(Integer.toHexString(value & 0xFFFF).toUpperCase(), 4, true, '0');
	}

	public static String getHexString(byte[] data) {
		StringBuilder sb = new StringBuilder();
		if (data != null) {
			for (byte b : data) {
				sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
				sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
			}
		}
		return sb.toString();
	}

	public static int setBit(int value, int bit, boolean on) {
		return on ? value | (1 << bit) : value & ~(1 << bit);
	}

	public static boolean getBit(int value, int bit) {
		return (value & (1 << bit)) != 0;
	}

	public static String timeToString(byte hour, byte minutes) {
		return padValue(hour, 2, '0') + ":" + padValue(minutes, 2, '0');
	}

	public static String firstLowerCase(String s) {
		if (s == null || s.length() == 0) return s;
		return Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	public static String getName(Object o) {
		if (o == null) return "null";
		String name = o.getClass().getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	public static class LocaleStripper {

		private final Locale[] locales;

		public LocaleStripper(Locale[] locales) {
			this.locales = locales;
		}

		public String unlocalize(String name) {
			if (name == null) return null;
			int dot = name.lastIndexOf('.');
			String base = dot < 0 ? name : name.substring(0, dot);
			String extension = dot < 0 ? "" : name.substring(dot);
			for (Locale locale : locales) {
				String suffix = "_" + locale.toString();
				if (base.endsWith(suffix)) {
					return base.substring(0, base.length() - suffix.length()) + extension;
				}
			}
			return name;
		}
	}
}
