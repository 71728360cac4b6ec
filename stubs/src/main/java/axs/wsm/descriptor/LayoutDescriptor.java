// Stand-in for axs.wsm.descriptor.LayoutDescriptor of the maker's library, outside this project: the descriptor of a print layout with what it is for.
package axs.wsm.descriptor;

import axs.xatlas.types.LayoutPurposeType;

public class LayoutDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private LayoutPurposeType.LayoutPurpose purpose;

	public LayoutPurposeType.LayoutPurpose getPurpose() {
		return purpose;
	}

	public void setPurpose(LayoutPurposeType.LayoutPurpose purpose) {
		this.purpose = purpose;
	}
}
