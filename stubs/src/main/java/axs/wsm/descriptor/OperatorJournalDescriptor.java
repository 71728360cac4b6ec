// Stand-in for axs.wsm.descriptor.OperatorJournalDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class OperatorJournalDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private char acknowledgement;
	private long creationTime;
	private int operatorId;
	private String operatorName;
	private String operatorDescription;
	private int stationId;
	private String stationName;
	private String stationDescription;
	private int subjectCode;

	public char getAcknowledgement() {
		return acknowledgement;
	}

	public void setAcknowledgement(char acknowledgement) {
		this.acknowledgement = acknowledgement;
	}

	public long getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	public int getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public String getOperatorDescription() {
		return operatorDescription;
	}

	public void setOperatorDescription(String operatorDescription) {
		this.operatorDescription = operatorDescription;
	}

	public int getStationId() {
		return stationId;
	}

	public void setStationId(int stationId) {
		this.stationId = stationId;
	}

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public String getStationDescription() {
		return stationDescription;
	}

	public void setStationDescription(String stationDescription) {
		this.stationDescription = stationDescription;
	}

	public int getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(int subjectCode) {
		this.subjectCode = subjectCode;
	}
}
