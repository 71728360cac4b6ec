// Stand-in for axs.object.beans.SelectorSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class SelectorSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private SelectorTypology typology;
	private SelectorTimeout timeout;
	private int maxSelected;
	private int timeWindowMinutes;
	private boolean blockSelected;
	private SelectorAttendance attendance;

	public SelectorTypology getTypology() {
		return typology;
	}

	public void setTypology(SelectorTypology typology) {
		this.typology = typology;
	}

	public SelectorTimeout getTimeout() {
		return timeout;
	}

	public void setTimeout(SelectorTimeout timeout) {
		this.timeout = timeout;
	}

	public int getMaxSelected() {
		return maxSelected;
	}

	public void setMaxSelected(int maxSelected) {
		this.maxSelected = maxSelected;
	}

	public int getTimeWindowMinutes() {
		return timeWindowMinutes;
	}

	public void setTimeWindowMinutes(int timeWindowMinutes) {
		this.timeWindowMinutes = timeWindowMinutes;
	}

	public boolean isBlockSelected() {
		return blockSelected;
	}

	public void setBlockSelected(boolean blockSelected) {
		this.blockSelected = blockSelected;
	}

	public SelectorAttendance getAttendance() {
		return attendance;
	}

	public void setAttendance(SelectorAttendance attendance) {
		this.attendance = attendance;
	}
}
