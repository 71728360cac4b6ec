// Stand-in for axs.wsm.data.query.IDoorPlusFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class IDoorPlusFilter extends LegacyDeviceFilter {

	private static final long serialVersionUID = 1L;

	public IDoorPlusFilter() {
		super((short) 134);
	}


}
