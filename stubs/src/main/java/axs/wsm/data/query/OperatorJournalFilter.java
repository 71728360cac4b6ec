// Stand-in for axs.wsm.data.query.OperatorJournalFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class OperatorJournalFilter extends TemporalDataFilter {

	private static final long serialVersionUID = 1L;

	private Character acknowledged;
	private int station;
	private Short subject;
	private String text;
	private int operator;

	public OperatorJournalFilter() {
		super((short) 41);
	}

	public Character getAcknowledged() {
		return acknowledged;
	}

	public void setAcknowledged(Character acknowledged) {
		this.acknowledged = acknowledged;
	}

	public int getStation() {
		return station;
	}

	public void setStation(int station) {
		this.station = station;
	}

	public Short getSubject() {
		return subject;
	}

	public void setSubject(Short subject) {
		this.subject = subject;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getOperator() {
		return operator;
	}

	public void setOperator(int operator) {
		this.operator = operator;
	}
}
