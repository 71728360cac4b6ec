// Stand-in for axs.wsm.data.query.AxDoorMultigateFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class AxDoorMultigateFilter extends LegacyDeviceFilter {

	private static final long serialVersionUID = 1L;

	public AxDoorMultigateFilter() {
		super((short) 122);
	}


}
