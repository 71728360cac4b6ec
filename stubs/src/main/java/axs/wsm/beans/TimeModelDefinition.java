// Stand-in for axs.wsm.beans.TimeModelDefinition of the maker's library, outside this project: one row of a time model, the days a time period applies to.
package axs.wsm.beans;

import java.io.Serializable;

public class TimeModelDefinition implements Serializable {

	private static final long serialVersionUID = 1L;

	private final boolean monday;
	private final boolean tuesday;
	private final boolean wednesday;
	private final boolean thurday;
	private final boolean friday;
	private final boolean saturday;
	private final boolean sunday;
	private final boolean festive;
	private final boolean special;
	private final int timePeriodId;

	public TimeModelDefinition(boolean monday, boolean tuesday, boolean wednesday, boolean thurday, boolean friday,
			boolean saturday, boolean sunday, boolean festive, boolean special, int timePeriodId) {
		this.monday = monday;
		this.tuesday = tuesday;
		this.wednesday = wednesday;
		this.thurday = thurday;
		this.friday = friday;
		this.saturday = saturday;
		this.sunday = sunday;
		this.festive = festive;
		this.special = special;
		this.timePeriodId = timePeriodId;
	}

	public boolean isMonday() {
		return monday;
	}

	public boolean isTuesday() {
		return tuesday;
	}

	public boolean isWednesday() {
		return wednesday;
	}

	public boolean isThurday() {
		return thurday;
	}

	public boolean isFriday() {
		return friday;
	}

	public boolean isSaturday() {
		return saturday;
	}

	public boolean isSunday() {
		return sunday;
	}

	public boolean isFestive() {
		return festive;
	}

	public boolean isSpecial() {
		return special;
	}

	public int getTimePeriodId() {
		return timePeriodId;
	}
}
