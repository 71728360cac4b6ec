// Stand-in for axs.wsm.data.query.IsoPointFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class IsoPointFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	public IsoPointFilter() {
		super((short) 78);
	}


}
