/*
 * Moves a Calendar back by count units of the kind coded in CalendarUtilsConstants, with DAY as
 * the fallback for unknown kinds. The absolute setters then snap to the start or end of that
 * period and pass the calendar to CommonCalendarUtils.setDayStart or setDayEnd; the relative start
 * only shifts. Each method changes the passed Calendar in place.
 */
package axs.gui.util.time;

import java.util.Calendar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.IsoFields;

class CalendarSetter implements CalendarUtilsConstants {

	private CalendarSetter() {
	}

	static void setStartAbsolute(Calendar cal, int kind, int count) {
		switch (kind) {
		case WEEK:
			cal.add(Calendar.WEEK_OF_YEAR, -count);
			cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
			break;
		case MONTH:
			cal.add(Calendar.MONTH, -count);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			break;
		case QUARTER:
			// Calendar has no quarter field, so the date goes through LocalDate: count 2 subtracts
			// 6 months and then moves to day 1 of that quarter.
			setDate(cal, toLocalDate(cal).minusMonths(3L * count).with(IsoFields.DAY_OF_QUARTER, 1));
			break;
		case YEAR:
			cal.add(Calendar.YEAR, -count);
			cal.set(Calendar.DAY_OF_YEAR, 1);
			break;
		case DAY:
		default:
			cal.add(Calendar.DAY_OF_YEAR, -count);
			break;
		}
		CommonCalendarUtils.setDayStart(cal);
	}

	static void setEndAbsolute(Calendar cal, int kind, int count) {
		switch (kind) {
		case WEEK:
			cal.add(Calendar.WEEK_OF_YEAR, -count);
			cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
			cal.add(Calendar.DAY_OF_YEAR, 6);
			break;
		case MONTH:
			cal.add(Calendar.MONTH, -count);
			// getActualMaximum is read after the month shift, so the end day is that month's own
			// length, 28 to 31.
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			break;
		case QUARTER:
			setDate(cal, toLocalDate(cal).minusMonths(3L * count).with(Adjusters.END_OF_QUARTER));
			break;
		case YEAR:
			cal.add(Calendar.YEAR, -count);
			cal.set(Calendar.DAY_OF_YEAR, cal.getActualMaximum(Calendar.DAY_OF_YEAR));
			break;
		case DAY:
		default:
			cal.add(Calendar.DAY_OF_YEAR, -count);
			break;
		}
		CommonCalendarUtils.setDayEnd(cal);
	}

	static void setStartRelative(Calendar cal, int kind, int count) {
		switch (kind) {
		case WEEK:
			cal.add(Calendar.WEEK_OF_YEAR, -count);
			break;
		case MONTH:
			cal.add(Calendar.MONTH, -count);
			break;
		case QUARTER:
			cal.add(Calendar.MONTH, -3 * count);
			break;
		case YEAR:
			cal.add(Calendar.YEAR, -count);
			break;
		case DAY:
		default:
			cal.add(Calendar.DAY_OF_YEAR, -count);
			break;
		}
	}

	static void setEndRelative(Calendar cal, int kind, int count) {
		cal.set(Calendar.MILLISECOND, 999);
	}

	private static LocalDate toLocalDate(Calendar cal) {
		// Calendar months count from 0 and LocalDate months from 1, hence the +1 here and the -1
		// in setDate; setDate leaves the time fields as they were.
		return LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
	}

	private static void setDate(Calendar cal, LocalDate date) {
		cal.set(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
	}
}
