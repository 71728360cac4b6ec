// Stand-in for axs.object.beans.ResetLunchParams of the maker's library, outside this project: a time of day at which the lunch counts are reset.
package axs.object.beans;

import java.io.Serializable;
import java.time.LocalTime;

public class ResetLunchParams implements Serializable {

	private static final long serialVersionUID = 1L;

	private final LocalTime dateTime;
	private final boolean disabled;

	public ResetLunchParams(int hour, int minute, boolean disabled) {
		this.dateTime = LocalTime.of(hour, minute);
		this.disabled = disabled;
	}

	public LocalTime getDateTime() {
		return dateTime;
	}

	public boolean isDisabled() {
		return disabled;
	}
}
