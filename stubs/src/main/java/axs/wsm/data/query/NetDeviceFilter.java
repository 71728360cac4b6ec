// Stand-in for axs.wsm.data.query.NetDeviceFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class NetDeviceFilter extends Filter {

	private static final long serialVersionUID = 1L;
	private int netDeviceId;

	public NetDeviceFilter() {
		super((short) 161);
	}

	public NetDeviceFilter(int netDeviceId) {
		this();
		this.netDeviceId = netDeviceId;
	}

	public int getNetDeviceId() {
		return netDeviceId;
	}

	public void setNetDeviceId(int netDeviceId) {
		this.netDeviceId = netDeviceId;
	}
}
