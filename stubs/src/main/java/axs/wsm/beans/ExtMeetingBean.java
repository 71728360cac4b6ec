// Stand-in for axs.wsm.beans.ExtMeetingBean of the maker's library, outside this project: a meeting.
package axs.wsm.beans;

public class ExtMeetingBean extends ExtCoreBean {

	private long tsStartDate;
	private long tsEndDate;
	private String place;

	public ExtMeetingBean() {
		setType((short) 134);
	}

	public long getTsStartDate() {
		return tsStartDate;
	}

	public void setTsStartDate(long tsStartDate) {
		this.tsStartDate = tsStartDate;
	}

	public long getTsEndDate() {
		return tsEndDate;
	}

	public void setTsEndDate(long tsEndDate) {
		this.tsEndDate = tsEndDate;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}
}
