// Stand-in for axs.util.TimeField of the maker's library, outside this project: an amount of time in seconds, minutes, hours or days.
package axs.util;

import java.io.Serializable;

public class TimeField implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String[] TIMINGS = { "SECONDS", "MINUTES", "HOURS", "DAYS" };

	private byte value;
	private int timing;

	public byte getValue() {
		return value;
	}

	public void setValue(byte value) {
		this.value = value;
	}

	public int getTiming() {
		return timing;
	}

	public void setTiming(int timing) {
		this.timing = timing;
	}

	public long toSeconds() {
		switch (timing) {
		case 1:
			return value * 60L;
		case 2:
			return value * 3600L;
		case 3:
			return value * 86400L;
		default:
			return value;
		}
	}

	public String getTimingString() {
		return timing >= 0 && timing < TIMINGS.length ? TIMINGS[timing] : String.valueOf(timing);
	}

	public boolean equals(Object o) {
		return o instanceof TimeField && ((TimeField) o).value == value && ((TimeField) o).timing == timing;
	}

	public int hashCode() {
		return timing * 256 + value;
	}

	public String toString() {
		return value + " " + getTimingString();
	}
}
