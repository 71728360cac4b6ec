/*
 * Gives the display name of a country code in the GUI's current locale. The name is looked up
 * afresh on each get call.
 */
package axs.gui.totem.misc;

import axs.gui.util.GuiProperties;

import com.google.common.base.Supplier;

import java.util.Locale;

final class CountryTranslator implements Supplier<String> {
	private final Locale isoCountry;

	CountryTranslator(final String s) {
		// The empty language leaves only the country set; for example "FR" shown under an English
		// locale yields "France".
		this.isoCountry = new Locale("", s);
	}

	public String get() {
		return this.isoCountry.getDisplayCountry(GuiProperties.getCurrentLocale());
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hash and equality depend only on the locale, so two translators made from the same code
		// are interchangeable.
		result = prime * result + this.isoCountry.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		else if (obj instanceof CountryTranslator)
			return this.isoCountry.equals(((CountryTranslator) obj).isoCountry);
		else
			return false;
	}

	@Override
	public String toString() {
		return '[' + "localized: " + this.isoCountry + ']';
	}
		
}
