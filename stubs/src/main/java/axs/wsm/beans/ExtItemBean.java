// Stand-in for axs.wsm.beans.ExtItemBean of the maker's library, outside this project: a menu item of an Xpoint terminal.
package axs.wsm.beans;

public class ExtItemBean extends ExtCoreBean {

	private static final long serialVersionUID = 1L;

	private byte typology;
	private String applicationName;
	private int sortOrder;
	private int parentId = -1;

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
}
