// Stand-in for axs.wsm.data.query.GeopositionFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class GeopositionFilter extends Filter {

	private static final long serialVersionUID = 1L;

	public GeopositionFilter() {
		super((short) 149);
	}


}
