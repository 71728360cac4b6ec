// Stand-in for axs.util.PeriodicalTimerSettings of the maker's library, outside this project: a period (tick, in ms) and, for daily timers, the time of day.
package axs.util;

import java.io.Serializable;

public class PeriodicalTimerSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final long DAY = 86400000L;
	private static final long HOUR = 3600000L;
	private static final long MINUTE = 60000L;

	private long tick = DAY;
	private int hour;
	private int min;
	private int sec;
	private boolean enabled;

	public long getTick() {
		return tick;
	}

	public void setTick(long tick) {
		this.tick = tick;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getSec() {
		return sec;
	}

	public void setSec(int sec) {
		this.sec = sec;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isDayTime() {
		return tick == DAY;
	}

	public long getTock() {
		if (tick == DAY) return DAY;
		if (tick >= HOUR && tick % HOUR == 0) return HOUR;
		return MINUTE;
	}

	public long every() {
		return tick / getTock();
	}

	public String toString() {
		String time = two(hour) + ":" + two(min) + ":" + two(sec);
		return "[" + time + (isDayTime() ? " EVERY DAY" : " every " + tick + " ms") + "]";
	}

	private static String two(int v) {
		return v < 10 ? "0" + v : String.valueOf(v);
	}
}
