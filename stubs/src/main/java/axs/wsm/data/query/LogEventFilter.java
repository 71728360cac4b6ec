// Stand-in for axs.wsm.data.query.LogEventFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class LogEventFilter extends TemporalDataFilter {

	private static final long serialVersionUID = 1L;

	private int beanId;
	private String object;
	private byte operation;
	private boolean readBlob;
	private int station;
	private int operator;

	public LogEventFilter() {
		super((short) 24);
	}

	public int getBeanId() {
		return beanId;
	}

	public void setBeanId(int beanId) {
		this.beanId = beanId;
	}

	public String getObject() {
		return object;
	}

	public void setObject(String object) {
		this.object = object;
	}

	public byte getOperation() {
		return operation;
	}

	public void setOperation(byte operation) {
		this.operation = operation;
	}

	public boolean isReadBlob() {
		return readBlob;
	}

	public void setReadBlob(boolean readBlob) {
		this.readBlob = readBlob;
	}

	public int getStation() {
		return station;
	}

	public void setStation(int station) {
		this.station = station;
	}

	public int getOperator() {
		return operator;
	}

	public void setOperator(int operator) {
		this.operator = operator;
	}
}
