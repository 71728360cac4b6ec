// Stand-in for axs.wsm.data.query.X3MultigateFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class X3MultigateFilter extends LegacyDeviceFilter {

	private static final long serialVersionUID = 1L;

	public X3MultigateFilter() {
		super((short) 124);
	}


}
