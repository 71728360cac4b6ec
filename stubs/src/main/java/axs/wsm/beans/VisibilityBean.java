// Stand-in for axs.wsm.beans.VisibilityBean of the maker's library, outside this project.
package axs.wsm.beans;

public class VisibilityBean extends ExtCoreBean {

	private boolean editable;

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}
}
