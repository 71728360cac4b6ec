// Stand-in for axs.wsm.data.query.GraphicConfigurationFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class GraphicConfigurationFilter extends Filter {

	private static final long serialVersionUID = 1L;

	public GraphicConfigurationFilter() {
		super((short) 150);
	}


}
