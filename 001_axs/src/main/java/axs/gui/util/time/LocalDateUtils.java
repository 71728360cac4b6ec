/*
 * Computes period boundary dates relative to today on the ThreeTen clock, for the period kinds in
 * CalendarUtilsConstants. It also turns dates into zoned start-of-day and end-of-day times in that
 * clock's zone.
 */
package axs.gui.util.time;

import axs.gui.util.ThreeTen;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.Locale;

public class LocalDateUtils implements CalendarUtilsConstants {

	private LocalDateUtils() {
	}

	public static LocalDate atStart(int kind, int count) {
		LocalDate today = LocalDate.now(ThreeTen.clock());
		// A negative count means a rolling range: the start is |count| periods before today with
		// no snapping, so MONTH with -1 gives the same day one month back.
		if (count < 0) {
			return minus(today, kind, -count);
		}
		// Count 0 returns the current period's start and count 1 the previous period's, for
		// example the first day of last month for MONTH.
		LocalDate date = minus(today, kind, count);
		switch (kind) {
		case WEEK:
			return date.with(TemporalAdjusters.previousOrSame(firstDayOfWeek()));
		case MONTH:
			return date.withDayOfMonth(1);
		case QUARTER:
			return date.with(IsoFields.DAY_OF_QUARTER, 1);
		case YEAR:
			return date.withDayOfYear(1);
		case DAY:
		default:
			return date;
		}
	}

	public static LocalDate atEnd(int kind, int count) {
		LocalDate today = LocalDate.now(ThreeTen.clock());
		// A rolling range ends today.
		if (count < 0) {
			return today;
		}
		LocalDate date = minus(today, kind, count);
		switch (kind) {
		case WEEK:
			return date.with(TemporalAdjusters.previousOrSame(firstDayOfWeek())).plusDays(6);
		case MONTH:
			return date.with(TemporalAdjusters.lastDayOfMonth());
		case QUARTER:
			// A quarter lasts 90 to 92 days, so the last day is read from the shifted date's own
			// DAY_OF_QUARTER range.
			return date.with(IsoFields.DAY_OF_QUARTER, date.range(IsoFields.DAY_OF_QUARTER).getMaximum());
		case YEAR:
			return date.with(TemporalAdjusters.lastDayOfYear());
		case DAY:
		default:
			return date;
		}
	}

	public static ZonedDateTime zonedStartOfDay(LocalDate date) {
		return date.atStartOfDay(ThreeTen.clock().getZone());
	}

	public static ZonedDateTime zonedEndOfDay(LocalDate date) {
		// LocalTime.MAX truncated to milliseconds gives 23:59:59.999 as the last moment of the
		// day.
		return date.atTime(LocalTime.MAX).truncatedTo(ChronoUnit.MILLIS).atZone(ThreeTen.clock().getZone());
	}

	private static LocalDate minus(LocalDate date, int kind, int count) {
		switch (kind) {
		case WEEK:
			return date.minusWeeks(count);
		case MONTH:
			return date.minusMonths(count);
		case QUARTER:
			return date.minusMonths(3L * count);
		case YEAR:
			return date.minusYears(count);
		case DAY:
		default:
			return date.minusDays(count);
		}
	}

	private static DayOfWeek firstDayOfWeek() {
		// Taken from the JVM default locale, so week boundaries change with it.
		return WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
	}
}
