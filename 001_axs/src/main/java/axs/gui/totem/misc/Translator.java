/*
 * Static factories that wrap a key or other arguments in a new Supplier of text. Callers get the
 * text by calling get on the supplier, so it can be fetched each time a label is shown.
 */
package axs.gui.totem.misc;

import com.google.common.base.Supplier;

import java.util.List;

public final class Translator {

	private Translator() {
	}

	public static Supplier<String> forKey(String key) {
		return new KeyTranslator(key);
	}

	public static Supplier<String> forParams(String key, Object... args) {
		return new ParamTranslator(key, args);
	}

	public static Supplier<String> forMissingProperty(String propertyKey) {
		return new MissingPropertyTranslator(propertyKey);
	}

	public static Supplier<String> forCountry(String isoCountry) {
		return new CountryTranslator(isoCountry);
	}

	public static Supplier<String> withColon(Supplier<String> label) {
		return new WithColon(label);
	}

	public static Supplier<String> forList(List<Supplier<String>> components) {
		return new CommaListTranslator(components);
	}

	public static Supplier<String> forFieldValue(Supplier<String> field, String value) {
		return new FieldValueListing(field, value);
	}
}
