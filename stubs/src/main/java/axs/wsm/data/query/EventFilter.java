// Stand-in for axs.wsm.data.query.EventFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class EventFilter extends TemporalDataFilter {

	private static final long serialVersionUID = 1L;

	private short alarmCode;
	private int beanId;
	private boolean eventReceivedSearch;
	private byte priority;
	private boolean recentEvents;

	public EventFilter() {
		super((short) 5);
	}

	public short getAlarmCode() {
		return alarmCode;
	}

	public void setAlarmCode(short alarmCode) {
		this.alarmCode = alarmCode;
	}

	public int getBeanId() {
		return beanId;
	}

	public void setBeanId(int beanId) {
		this.beanId = beanId;
	}

	public boolean isEventReceivedSearch() {
		return eventReceivedSearch;
	}

	public void setEventReceivedSearch(boolean eventReceivedSearch) {
		this.eventReceivedSearch = eventReceivedSearch;
	}

	public byte getPriority() {
		return priority;
	}

	public void setPriority(byte priority) {
		this.priority = priority;
	}

	public boolean isRecentEvents() {
		return recentEvents;
	}

	public void setRecentEvents(boolean recentEvents) {
		this.recentEvents = recentEvents;
	}
}
