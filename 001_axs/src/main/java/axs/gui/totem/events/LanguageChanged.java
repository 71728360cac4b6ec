/*
 * Immutable event carrying a locale; the constructor rejects null through
 * Preconditions.checkNotNull.
 */
package axs.gui.totem.events;

import com.google.common.base.Preconditions;

import java.util.Locale;

public final class LanguageChanged {

	private final Locale locale;

	public LanguageChanged(Locale locale) {
		this.locale = Preconditions.checkNotNull(locale);
	}

	public Locale getLocale() {
		return locale;
	}

	@Override
	public String toString() {
		return "LanguageChanged[" + locale + "]";
	}
}
