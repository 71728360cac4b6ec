package axs.gui.workedHour;

import axs.gui.managers.ResourceManager;

import java.util.Calendar;
import java.util.Date;

/**
 * Describes the detail table of the worked hours: one column for each day of the month.
 */
public class DetailTableDescriptor {

	private static final String[] DAY_KEYS = {"Days.sunday", "Days.monday", "Days.tuesday", "Days.wednesday",
			"Days.thursday", "Days.friday", "Days.saturday"};

	/**
	 * @return the name of the week day of the date followed by its day of the month
	 */
	public String getSpecificDayName(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return ResourceManager.getString(DAY_KEYS[cal.get(Calendar.DAY_OF_WEEK) - 1]) + " " + cal.get(Calendar.DAY_OF_MONTH);
	}
}
