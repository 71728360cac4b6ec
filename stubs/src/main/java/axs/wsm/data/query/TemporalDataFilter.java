// Stand-in for axs.wsm.data.query.TemporalDataFilter of the maker's library, outside this project: a filter over data recorded in time (transactions, events, visits...).
package axs.wsm.data.query;

import java.util.Date;

public abstract class TemporalDataFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private Date startDate;
	private Date endDate;
	private int[] weekDays;

	protected TemporalDataFilter(short filterType) {
		super(filterType);
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public int[] getWeekDays() {
		return weekDays;
	}

	public void setWeekDays(int[] weekDays) {
		this.weekDays = weekDays;
	}
}
