// Stand-in for axs.wsm.descriptor.EventDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

import java.util.Date;

public class EventDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private Date eventTimestamp;
	private Date eventReceivedTimestamp;
	private String objectName;
	private int objectId;
	private short objectType;
	private int priority;
	private int alarmCode;

	public Date getEventTimestamp() {
		return eventTimestamp;
	}

	public void setEventTimestamp(Date eventTimestamp) {
		this.eventTimestamp = eventTimestamp;
	}

	public Date getEventReceivedTimestamp() {
		return eventReceivedTimestamp;
	}

	public void setEventReceivedTimestamp(Date eventReceivedTimestamp) {
		this.eventReceivedTimestamp = eventReceivedTimestamp;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public short getObjectType() {
		return objectType;
	}

	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getAlarmCode() {
		return alarmCode;
	}

	public void setAlarmCode(int alarmCode) {
		this.alarmCode = alarmCode;
	}
}
