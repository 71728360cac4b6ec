// Stand-in for axs.wsm.descriptor.ControllableDescriptor of the maker's library, outside this project: the descriptor of a device the server controls, with its status.
package axs.wsm.descriptor;

import axs.object.status.Status;

public class ControllableDescriptor extends ChildDescriptor {

	private static final long serialVersionUID = 1L;

	private int area;
	private boolean disused;
	private boolean enabled = true;
	private Status status;

	public ControllableDescriptor() {
	}

	public ControllableDescriptor(int id, short type, int parentId) {
		super(id, type, parentId);
	}

	public int getArea() {
		return area;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public boolean isDisused() {
		return disused;
	}

	public void setDisused(boolean disused) {
		this.disused = disused;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
