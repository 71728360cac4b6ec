/*
 * Integer codes for the period kinds used by the calendar and date helpers.
 */
package axs.gui.util.time;

public interface CalendarUtilsConstants {

	int DAY = 0;
	int WEEK = 1;
	int MONTH = 2;
	int QUARTER = 3;
	int YEAR = 4;
}
