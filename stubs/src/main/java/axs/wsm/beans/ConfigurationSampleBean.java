// Stand-in for axs.wsm.beans.ConfigurationSampleBean of the maker's library, outside this project: a sample configuration text with its notes.
package axs.wsm.beans;

public class ConfigurationSampleBean extends ExtCoreBean {

	private static final long serialVersionUID = 1L;

	private String notes;
	private String contents;

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getContents() {
		return contents;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}
}
