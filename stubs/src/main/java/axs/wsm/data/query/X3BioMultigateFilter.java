// Stand-in for axs.wsm.data.query.X3BioMultigateFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class X3BioMultigateFilter extends LegacyDeviceFilter {

	private static final long serialVersionUID = 1L;

	public X3BioMultigateFilter() {
		super((short) 125);
	}


}
