// Stand-in for axs.util.BaseDateTime of the maker's library, outside this project.
package axs.util;

import java.util.Calendar;
import java.util.Date;

public class BaseDateTime {

	public static Date getTodayAt(int hour, int minute) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}
}
