// Stand-in for axs.wsm.beans.ExtXpointBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtXpointBean extends ExtAxsBean {

	private byte typology;
	private int netDeviceId;

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public int getNetDeviceId() {
		return netDeviceId;
	}

	public void setNetDeviceId(int netDeviceId) {
		this.netDeviceId = netDeviceId;
	}
}
