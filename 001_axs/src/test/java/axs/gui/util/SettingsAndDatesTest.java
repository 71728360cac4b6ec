package axs.gui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import axs.wsm.beans.ConfigurationBean;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

import org.junit.Test;

public class SettingsAndDatesTest {

	@Test
	public void settingsReadTheConfigurationContentsWithDefaults() {
		ConfigurationBean bean = new ConfigurationBean();
		// A leading space in a value still parses, giving 50. Keys left out, such as
		// passwordComplexity, read as false.
		bean.setContents("plantDescription=Demo plant\nqueryPageSize= 50\nguiNameStrictCheck=true\n");
		PlantSettings settings = new PlantSettings();
		settings.load(bean);
		assertEquals(50, settings.getQueryPageSize());
		assertTrue(settings.isGuiNameStrictCheck());
		assertFalse(settings.isPasswordComplexity());
		// Each load starts again from the defaults. Strict check drops back to false, and a page
		// size that doesn't parse gives 100.
		bean.setContents("queryPageSize=x\n");
		settings.load(bean);
		assertEquals(100, settings.getQueryPageSize());
		assertFalse(settings.isGuiNameStrictCheck());
	}

	@Test
	public void dayAndMinuteBoundsCoverTheWholePeriod() {
		LocalDate day = LocalDate.of(2026, 3, 29);
		Date start = ThreeTen.toStartOfDay(day);
		Date end = ThreeTen.toEndOfDay(day);
		assertEquals(day, ThreeTen.toLocalDate(start));
		assertEquals(day, ThreeTen.toLocalDate(end));
		// The end of the day is its last millisecond, so one millisecond later is the start of the
		// next day.
		assertEquals(ThreeTen.toStartOfDay(day.plusDays(1)).getTime(), end.getTime() + 1);
		LocalDateTime time = LocalDateTime.of(2026, 3, 29, 10, 15, 30);
		assertEquals(time.withSecond(0), ThreeTen.toLocalDateTime(ThreeTen.toStartOfMinute(time)));
		// 10:15:00.000 to 10:15:59.999 is 59999 ms.
		assertEquals(59999, ThreeTen.toEndOfMinute(time).getTime() - ThreeTen.toStartOfMinute(time).getTime());
	}
}
