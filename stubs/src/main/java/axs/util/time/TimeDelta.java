// Stand-in for axs.util.time.TimeDelta of the maker's library, outside this project: a duration in milliseconds, printed readably.
package axs.util.time;

import java.io.Serializable;

public class TimeDelta implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long millis;

	public TimeDelta(long millis) {
		this.millis = millis;
	}

	public String toString() {
		long ms = Math.abs(millis);
		StringBuilder sb = new StringBuilder(millis < 0 ? "-" : "");
		long hours = ms / 3600000L;
		long minutes = ms / 60000L % 60;
		long seconds = ms / 1000L % 60;
		if (hours > 0) sb.append(hours).append("h ");
		if (hours > 0 || minutes > 0) sb.append(minutes).append("m ");
		sb.append(seconds).append('.');
		String fraction = String.valueOf(ms % 1000 + 1000).substring(1);
		sb.append(fraction).append('s');
		return sb.toString();
	}
}
