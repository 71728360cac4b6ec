// Stand-in for axs.wsm.data.query.XPointFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class XPointFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	public XPointFilter() {
		super((short) 58);
	}


}
