// Stand-in for axs.wsm.descriptor.BaseDescriptor of the maker's library, outside this project: the descriptor the server hands for a stored bean.
package axs.wsm.descriptor;

public class BaseDescriptor extends Descriptor {

	private static final long serialVersionUID = 1L;

	private int netDeviceId;

	public BaseDescriptor() {
	}

	public BaseDescriptor(int id, short type) {
		super(id, type);
	}

	public int getNetDeviceId() {
		return netDeviceId;
	}

	public void setNetDeviceId(int netDeviceId) {
		this.netDeviceId = netDeviceId;
	}
}
