// Stand-in for axs.wsm.descriptor.SummaryDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class SummaryDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private byte depthLevel;

	public byte getDepthLevel() {
		return depthLevel;
	}

	public void setDepthLevel(byte depthLevel) {
		this.depthLevel = depthLevel;
	}
}
