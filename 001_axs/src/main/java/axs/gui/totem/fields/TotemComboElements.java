/*
 * Builds the list of countries for combo boxes. Each entry pairs an ISO country code with a
 * supplier of its translated name, and the list is sorted by those names and returned immutable.
 */
package axs.gui.totem.fields;

import axs.gui.totem.misc.LabeledValue;
import axs.gui.totem.misc.Translator;
import axs.gui.util.GuiProperties;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class TotemComboElements {

	private TotemComboElements() {
	}

	public static ImmutableList<LabeledValue<String>> countries() {
		List<LabeledValue<String>> list = new ArrayList<LabeledValue<String>>();
		for (String iso : Locale.getISOCountries()) {
			list.add(new Element<String>(iso, Translator.forCountry(iso)));
		}
		Collections.sort(list, CountrySorterFactory.INSTANCE.get());
		return ImmutableList.copyOf(list);
	}

	static final class Element<T> implements LabeledValue<T> {

		/**
		 * Read again on each getTranslation, so toString, which a combo shows, follows the
		 * supplier's current text.
		 */
		private final T value;
		private final Supplier<String> label;

		Element(T value, Supplier<String> label) {
			this.value = value;
			this.label = label;
		}

		public T getValue() {
			return value;
		}

		public String getTranslation() {
			return label.get();
		}

		@Override
		public String toString() {
			return getTranslation();
		}
	}

	static final class CountrySorter implements Comparator<LabeledValue<String>>, Serializable {

		private static final long serialVersionUID = 1L;

		public int compare(LabeledValue<String> o1, LabeledValue<String> o2) {
			// A Collator is fetched for the current locale on each comparison, so a sort made
			// after a language change orders the names by the new locale's rules.
			return Collator.getInstance(GuiProperties.getCurrentLocale()).compare(o1.getTranslation(), o2.getTranslation());
		}
	}
}
