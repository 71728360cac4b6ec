// Stand-in for axs.wsm.data.query.XioGateFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class XioGateFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	public XioGateFilter() {
		super((short) 111);
	}


}
