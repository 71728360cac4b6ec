// Stand-in for axs.wsm.descriptor.LogEventDescriptor of the maker's library, outside this project: the record of an operation an operator performed.
package axs.wsm.descriptor;

import java.util.Date;

public class LogEventDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private Date eventTimestamp;
	private byte operation;
	private int operator;
	private String operatorName;
	private int station;
	private String stationName;
	private short beanType;
	private int beanId;
	private String objectName;

	public Date getEventTimestamp() {
		return eventTimestamp;
	}

	public void setEventTimestamp(Date eventTimestamp) {
		this.eventTimestamp = eventTimestamp;
	}

	public byte getOperation() {
		return operation;
	}

	public void setOperation(byte operation) {
		this.operation = operation;
	}

	public int getOperator() {
		return operator;
	}

	public void setOperator(int operator) {
		this.operator = operator;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public int getStation() {
		return station;
	}

	public void setStation(int station) {
		this.station = station;
	}

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public short getBeanType() {
		return beanType;
	}

	public void setBeanType(short beanType) {
		this.beanType = beanType;
	}

	public int getBeanId() {
		return beanId;
	}

	public void setBeanId(int beanId) {
		this.beanId = beanId;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
}
