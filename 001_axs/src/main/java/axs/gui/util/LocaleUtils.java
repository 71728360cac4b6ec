/*
 * Lists the interface languages offered and builds Locale and DateFormat objects. The numeric
 * format codes are private, so callers pass the raw integers 0 to 6 to getInstance.
 */
package axs.gui.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocaleUtils {

	private static final int DATE = 0;
	private static final int DATE_MEDIUM = 1;
	private static final int DATE_TIME = 2;
	private static final int TIME_SHORT = 3;
	private static final int TIME = 4;
	private static final int DATE_TIME_SECONDS = 5;
	private static final int TIMESTAMP = 6;

	private static final Locale[] SUPPORTED_LOCALES = {
		Locale.ENGLISH,
		new Locale("es"),
		Locale.FRENCH,
		Locale.GERMAN,
		new Locale("pt"),
		Locale.ITALIAN,
		new Locale("el"),
		new Locale("ro"),
		new Locale("ru")
	};

	private LocaleUtils() {
	}

	public static Locale[] getSupportedLocales() {
		return SUPPORTED_LOCALES.clone();
	}

	/**
	 * A negative index, or one past the nine entries, returns English, the first entry.
	 */
	public static Locale getLocale(int index) {
		if (index < 0 || index >= SUPPORTED_LOCALES.length) {
			return SUPPORTED_LOCALES[0];
		}
		return SUPPORTED_LOCALES[index];
	}

	public static Locale getLocale(String language) {
		if (language == null || language.length() == 0) {
			return null;
		}
		// Underscore and hyphen both split, so "pt_BR" and "pt-BR" both give language pt and
		// country BR. A third part becomes the variant, and any parts beyond it are ignored.
		String[] parts = language.split("[_-]");
		if (parts.length > 2) {
			return new Locale(parts[0], parts[1], parts[2]);
		}
		if (parts.length == 2) {
			return new Locale(parts[0], parts[1]);
		}
		return new Locale(parts[0]);
	}

	/**
	 * Only languages are compared, so en_US equals en_GB; two nulls are equal, but a null and a
	 * non-null are not.
	 */
	public static boolean equals(Locale l1, Locale l2) {
		if (l1 == null || l2 == null) {
			return l1 == l2;
		}
		return l1.getLanguage().equals(l2.getLanguage());
	}

	/**
	 * Uses the current GUI locale, or the JVM default when none is set.
	 */
	public static DateFormat getInstance(int format) {
		Locale locale = GuiProperties.getCurrentLocale();
		if (locale == null) {
			locale = Locale.getDefault();
		}
		// The SimpleDateFormat cases keep fixed day-first patterns in every locale, while
		// DATE_MEDIUM and TIME_SHORT use the locale's own styles; TIMESTAMP and unknown codes
		// share the seconds pattern.
		switch (format) {
		case DATE:
			return new SimpleDateFormat("dd/MM/yyyy", locale);
		case DATE_MEDIUM:
			return DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
		case DATE_TIME:
			return new SimpleDateFormat("dd/MM/yyyy HH:mm", locale);
		case TIME_SHORT:
			return DateFormat.getTimeInstance(DateFormat.SHORT, locale);
		case TIME:
			return new SimpleDateFormat("HH:mm", locale);
		case DATE_TIME_SECONDS:
			return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", locale);
		case TIMESTAMP:
		default:
			return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", locale);
		}
	}
}
