/*
 * Converts between legacy Date and java.time values in the zone from GuiProperties, falling back
 * to the system default zone, and supplies a Clock in that zone. Each conversion reads the zone
 * again, so a change to the current time zone affects later calls. Null input yields null for
 * every conversion. The fixed user validity range runs from 2000-01-01 00:00 to 2099-12-31 23:59.
 */
package axs.gui.util;

import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.TimeZone;

public class ThreeTen {

	private static final LocalDateTime USER_VALIDITY_START = LocalDateTime.of(2000, 1, 1, 0, 0);
	private static final LocalDateTime USER_VALIDITY_END = LocalDateTime.of(2099, 12, 31, 23, 59);

	private ThreeTen() {
	}

	public static Clock clock() {
		return new ServerClock(zone());
	}

	public static LocalDateTime getUserValidityStart() {
		return USER_VALIDITY_START;
	}

	public static LocalDateTime getUserValidityEnd() {
		return USER_VALIDITY_END;
	}

	public static LocalDate toLocalDate(Date date) {
		return date == null ? null : Instant.ofEpochMilli(date.getTime()).atZone(zone()).toLocalDate();
	}

	public static LocalDateTime toLocalDateTime(Date date) {
		return date == null ? null : Instant.ofEpochMilli(date.getTime()).atZone(zone()).toLocalDateTime();
	}

	public static Date toCurrentZoneDate(LocalDateTime dateTime) {
		return dateTime == null ? null : Date.from(dateTime.atZone(zone()).toInstant());
	}

	public static Date toStartOfDay(LocalDate date) {
		return date == null ? null : Date.from(date.atStartOfDay(zone()).toInstant());
	}

	public static Date toEndOfDay(LocalDate date) {
		// LocalTime.MAX is truncated to 23:59:59.999 because Date holds only milliseconds, so the
		// result is the last millisecond of the day.
		return date == null ? null : Date.from(date.atTime(LocalTime.MAX).truncatedTo(ChronoUnit.MILLIS).atZone(zone()).toInstant());
	}

	public static Date toStartOfMinute(LocalDateTime dateTime) {
		return dateTime == null ? null : toCurrentZoneDate(dateTime.truncatedTo(ChronoUnit.MINUTES));
	}

	public static Date toEndOfMinute(LocalDateTime dateTime) {
		// Example: 10:15:42.300 truncates to 10:15, then gains 59 seconds and 999 milliseconds,
		// giving 10:15:59.999.
		return dateTime == null ? null : toCurrentZoneDate(dateTime.truncatedTo(ChronoUnit.MINUTES).plusSeconds(59).plus(999, ChronoUnit.MILLIS));
	}

	private static ZoneId zone() {
		TimeZone timeZone = GuiProperties.getCurrentTimeZone();
		return timeZone != null ? timeZone.toZoneId() : ZoneId.systemDefault();
	}

	private static final class ServerClock extends Clock {

		private final ZoneId zoneId;
		private final SystemTimeClock systemTimeClock;

		ServerClock(ZoneId zoneId) {
			this.zoneId = zoneId;
			// The zone crosses to the org.threeten.bp type by its id string, and millis() reads
			// its time from this SystemTimeClock.
			this.systemTimeClock = new SystemTimeClock(org.threeten.bp.ZoneId.of(zoneId.getId()));
		}

		public ZoneId getZone() {
			return zoneId;
		}

		public Clock withZone(ZoneId zone) {
			return zone.equals(zoneId) ? this : new ServerClock(zone);
		}

		public long millis() {
			return systemTimeClock.millis();
		}

		public Instant instant() {
			return Instant.ofEpochMilli(millis());
		}
	}
}
