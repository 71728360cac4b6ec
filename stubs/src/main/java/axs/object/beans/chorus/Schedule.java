// Stand-in for axs.object.beans.chorus.Schedule of the maker's library, outside this project: a time of day at which a device is called.
package axs.object.beans.chorus;

import java.io.Serializable;

public class Schedule implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int hour;
	private final int minutes;

	public Schedule(String hourAndMinutes) {
		String[] parts = hourAndMinutes.trim().split(":");
		this.hour = Integer.parseInt(parts[0].trim());
		this.minutes = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
	}

	public int getHour() {
		return hour;
	}

	public int getMinutes() {
		return minutes;
	}

	public String toHourAndMinutes() {
		return String.format("%02d:%02d", hour, minutes);
	}
}
