/*
 * Builds LGoodDatePicker date and date-time pickers localized to the current GUI locale, falling
 * back to the JVM default when no GUI locale is set.
 */
package axs.gui.util;

import com.github.lgooddatepicker.components.DatePicker;
import com.github.lgooddatepicker.components.DatePickerSettings;
import com.github.lgooddatepicker.components.DateTimePicker;
import com.github.lgooddatepicker.components.TimePickerSettings;

import java.util.Locale;

public class Pickers {

	private Pickers() {
	}

	public static DatePicker newDatePicker(boolean allowEmptyDates) {
		return new DatePicker(newDateSettings(allowEmptyDates));
	}

	/**
	 * The one flag allows or forbids empty values in both the date part and the time part.
	 */
	public static DateTimePicker newDateTimePicker(boolean allowEmptyDates) {
		TimePickerSettings timeSettings = new TimePickerSettings(locale());
		timeSettings.setAllowEmptyTimes(allowEmptyDates);
		return new DateTimePicker(newDateSettings(allowEmptyDates), timeSettings);
	}

	private static DatePickerSettings newDateSettings(boolean allowEmptyDates) {
		DatePickerSettings settings = new DatePickerSettings(locale());
		settings.setAllowEmptyDates(allowEmptyDates);
		return settings;
	}

	/**
	 * Read on every call, so each new picker follows the latest locale choice.
	 */
	private static Locale locale() {
		Locale locale = GuiProperties.getCurrentLocale();
		return locale != null ? locale : Locale.getDefault();
	}
}
