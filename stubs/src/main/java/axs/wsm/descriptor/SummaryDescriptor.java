// Stand-in for axs.wsm.descriptor.SummaryDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class SummaryDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private int depthLevel;

	public int getDepthLevel() {
		return depthLevel;
	}

	public void setDepthLevel(int depthLevel) {
		this.depthLevel = depthLevel;
	}
}
