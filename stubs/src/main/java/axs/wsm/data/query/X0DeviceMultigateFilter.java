// Stand-in for axs.wsm.data.query.X0DeviceMultigateFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class X0DeviceMultigateFilter extends LegacyDeviceFilter {

	private static final long serialVersionUID = 1L;

	public X0DeviceMultigateFilter() {
		super((short) 123);
	}


}
