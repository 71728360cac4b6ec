// Stand-in for axs.wsm.data.query.GraphicConfigurationFilter of the maker's library, outside this project.
package axs.wsm.data.query;

import axs.db.types.xpoint.XPointTypology;

public class GraphicConfigurationFilter extends Filter {

	private static final long serialVersionUID = 1L;
	private XPointTypology typology;

	public GraphicConfigurationFilter() {
		super((short) 150);
	}

	public XPointTypology getTypology() {
		return typology;
	}

	public void setTypology(XPointTypology typology) {
		this.typology = typology;
	}
}
