package axs.gui.util.time;

import java.util.Calendar;
import java.util.Date;

class CommonCalendarUtils {

	private CommonCalendarUtils() {
	}

	static Date getUserValidityStart() {
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current time, so the start is midnight of 1 January 2000 in the
		// default time zone.
		calendar.clear();
		calendar.set(2000, Calendar.JANUARY, 1);
		return calendar.getTime();
	}

	static Date getUserValidityEnd() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(2099, Calendar.DECEMBER, 31);
		// 23:59:59.999 on 31 December 2099, so the whole last day lies inside the range.
		setDayEnd(calendar);
		return calendar.getTime();
	}

	static void setDayStart(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	static void setDayEnd(Calendar calendar) {
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
	}
}
