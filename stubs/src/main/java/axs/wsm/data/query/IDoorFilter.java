// Stand-in for axs.wsm.data.query.IDoorFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class IDoorFilter extends LegacyDeviceFilter {

	private static final long serialVersionUID = 1L;

	public IDoorFilter() {
		super((short) 133);
	}


}
