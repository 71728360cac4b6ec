// Stand-in for axs.util.AxsCalendar of the maker's library, outside this project: holidays and special days of a calendar.
package axs.util;

import java.io.Serializable;
import java.util.Calendar;
import java.util.TreeMap;

public class AxsCalendar implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private static final int WORKING = 0;
	private static final int HOLIDAY = -1;
	private static final int SPECIAL = -2;

	private final long minDate;
	private final long maxDate;
	private TreeMap<Integer, Integer> days = new TreeMap<Integer, Integer>();
	private int[] weekDays = new int[7];

	public AxsCalendar(long minDate, long maxDate) {
		this.minDate = minDate;
		this.maxDate = maxDate;
	}

	public void addHoliday(long day) {
		days.put(dayKey(day), HOLIDAY);
	}

	public void addSpecial(long day) {
		days.put(dayKey(day), SPECIAL);
	}

	public void remove(long day) {
		days.remove(dayKey(day));
	}

	public void setWeekDayAsHoliday(int weekDay) {
		weekDays[weekDay] = HOLIDAY;
	}

	public void setWeekDayAsSpecial(int weekDay) {
		weekDays[weekDay] = SPECIAL;
	}

	public void removeWeekDay(int weekDay) {
		weekDays[weekDay] = WORKING;
	}

	public boolean weekDayIsHoliday(int weekDay) {
		return weekDays[weekDay] == HOLIDAY;
	}

	public boolean weekDayIsSpecial(int weekDay) {
		return weekDays[weekDay] == SPECIAL;
	}

	public int resolve(DateTime dateTime) {
		Integer status = days.get(dayKey(dateTime.getTime()));
		if (status != null) return status.intValue();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateTime.getTime());
		return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
	}

	public Object clone() {
		try {
			AxsCalendar copy = (AxsCalendar) super.clone();
			copy.days = new TreeMap<Integer, Integer>(days);
			copy.weekDays = weekDays.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Integer dayKey(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		return Integer.valueOf(calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH));
	}
}
