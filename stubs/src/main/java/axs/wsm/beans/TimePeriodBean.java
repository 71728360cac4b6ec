// Stand-in for axs.wsm.beans.TimePeriodBean of the maker's library, outside this project: a time period, from a start to an end time of day (hours and minutes).
package axs.wsm.beans;

public class TimePeriodBean extends ExtCoreBean {

	private short startTime;
	private short endTime;

	public short getStartTime() {
		return startTime;
	}

	public void setStartTime(short startTime) {
		this.startTime = startTime;
	}

	public short getEndTime() {
		return endTime;
	}

	public void setEndTime(short endTime) {
		this.endTime = endTime;
	}
}
