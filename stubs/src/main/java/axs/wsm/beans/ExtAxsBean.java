// Stand-in for axs.wsm.beans.ExtAxsBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtAxsBean extends ExtBaseBean {

	private boolean enabled;
	private int parentId;
	private int objectParentId;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public int getObjectParentId() {
		return objectParentId;
	}

	public void setObjectParentId(int objectParentId) {
		this.objectParentId = objectParentId;
	}
}
