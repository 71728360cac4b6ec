// Stand-in for axs.wsm.data.query.XioDeviceFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class XioDeviceFilter extends LegacyDeviceFilter {

	private static final long serialVersionUID = 1L;

	public XioDeviceFilter() {
		super((short) 114);
	}


}
