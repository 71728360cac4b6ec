// Stand-in for axs.wsm.beans.ExtAxsBean of the maker's library, outside this project: a plant object the server controls, with its enabled flag and parents.
package axs.wsm.beans;

public class ExtAxsBean extends ExtBaseBean {

	private boolean enabled;
	private int parentId;
	private int objectParentId;
	private String deviceNotes;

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

	public String getDeviceNotes() {
		return deviceNotes;
	}

	public void setDeviceNotes(String deviceNotes) {
		this.deviceNotes = deviceNotes;
	}
}
