// Stand-in for axs.wsm.data.query.SuperTraxLiteMultigateFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class SuperTraxLiteMultigateFilter extends LegacyDeviceFilter {

	private static final long serialVersionUID = 1L;

	public SuperTraxLiteMultigateFilter() {
		super((short) 126);
	}


}
