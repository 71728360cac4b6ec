// Stand-in for axs.wsm.data.query.GatesFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class GatesFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	public GatesFilter() {
		super((short) 55);
	}


}
