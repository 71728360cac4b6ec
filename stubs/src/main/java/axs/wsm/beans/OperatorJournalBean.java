// Stand-in for axs.wsm.beans.OperatorJournalBean of the maker's library, outside this project: an entry of the operator journal.
package axs.wsm.beans;

public class OperatorJournalBean extends ExtCoreBean {

	private char acknowledgement;
	private short subjectCode;
	private String contents;
	private String brief;

	public char getAcknowledgement() {
		return acknowledgement;
	}

	public void setAcknowledgement(char acknowledgement) {
		this.acknowledgement = acknowledgement;
	}

	public short getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(short subjectCode) {
		this.subjectCode = subjectCode;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}
}
