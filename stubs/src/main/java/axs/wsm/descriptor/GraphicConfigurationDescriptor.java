// Stand-in for axs.wsm.descriptor.GraphicConfigurationDescriptor of the maker's library, outside this project: the descriptor of a graphic configuration with the XPoint typology it is made for.
package axs.wsm.descriptor;

import axs.db.types.xpoint.XPointTypology;

public class GraphicConfigurationDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private XPointTypology typology;

	public XPointTypology getTypology() {
		return typology;
	}

	public void setTypology(XPointTypology typology) {
		this.typology = typology;
	}
}
