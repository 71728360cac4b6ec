// Stand-in for axs.wsm.data.query.SuperGlass4MultigateFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class SuperGlass4MultigateFilter extends LegacyDeviceFilter {

	private static final long serialVersionUID = 1L;

	public SuperGlass4MultigateFilter() {
		super((short) 127);
	}


}
