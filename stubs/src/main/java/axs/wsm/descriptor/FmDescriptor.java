// Stand-in for axs.wsm.descriptor.FmDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class FmDescriptor extends ControllableDescriptor {

	private static final long serialVersionUID = 1L;

	private int wsmId;

	public int getWsmId() {
		return wsmId;
	}

	public void setWsmId(int wsmId) {
		this.wsmId = wsmId;
	}
}
