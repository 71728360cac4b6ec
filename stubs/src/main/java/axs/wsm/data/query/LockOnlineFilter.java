// Stand-in for axs.wsm.data.query.LockOnlineFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class LockOnlineFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	public LockOnlineFilter() {
		super((short) 67);
	}


}
