/*
 * Maps a LabeledValue to its translation, or to an empty string when the value is null.
 */
package axs.gui.totem.misc;

import com.google.common.base.Function;

	enum TSF implements Function<LabeledValue, String> {
		INSTANCE;
		public String apply(LabeledValue input) {
			return input == null ? "" : input.getTranslation();
		}
	}
