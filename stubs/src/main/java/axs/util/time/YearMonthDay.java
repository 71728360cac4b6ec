// Stand-in for axs.util.time.YearMonthDay of the maker's library, outside this project: a calendar day.
package axs.util.time;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class YearMonthDay implements Serializable, Comparable<YearMonthDay> {

	private static final long serialVersionUID = 1L;

	private final int year;
	private final int month;
	private final int day;

	public YearMonthDay(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public static YearMonthDay fromInstant(Date instant, Calendar calendar) {
		Calendar c = (Calendar) calendar.clone();
		c.setTime(instant);
		return new YearMonthDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
	}

	public boolean after(YearMonthDay other) {
		return compareTo(other) > 0;
	}

	public YearMonthDay nextDay(GregorianCalendar calendar) {
		calendar.clear();
		calendar.set(year, month - 1, day);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return new YearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
	}

	public int daysUntil(YearMonthDay other) {
		return (int) (other.toEpochDay() - toEpochDay());
	}

	private long toEpochDay() {
		return java.time.LocalDate.of(year, month, day).toEpochDay();
	}

	public int compareTo(YearMonthDay other) {
		if (year != other.year) return year < other.year ? -1 : 1;
		if (month != other.month) return month < other.month ? -1 : 1;
		if (day != other.day) return day < other.day ? -1 : 1;
		return 0;
	}

	public boolean equals(Object o) {
		return o instanceof YearMonthDay && compareTo((YearMonthDay) o) == 0;
	}

	public int hashCode() {
		return year * 10000 + month * 100 + day;
	}

	public String toString() {
		return year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
	}
}
