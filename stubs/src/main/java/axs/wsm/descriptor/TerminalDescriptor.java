// Stand-in for axs.wsm.descriptor.TerminalDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class TerminalDescriptor extends ControllableDescriptor {

	private static final long serialVersionUID = 1L;

	private boolean accessControl;

	public boolean isAccessControl() {
		return accessControl;
	}

	public void setAccessControl(boolean accessControl) {
		this.accessControl = accessControl;
	}
}
