// Stand-in for axs.wsm.beans.ExtGateBean of the maker's library, outside this project: a gate and the zones it leads to.
package axs.wsm.beans;

public class ExtGateBean extends ExtAxsBean {

	private byte typology;
	private int netDeviceId;
	private int enteringReachedZone;
	private int exitingReachedZone;
	private int[] ioIdsArray;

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

	public int getEnteringReachedZone() {
		return enteringReachedZone;
	}

	public void setEnteringReachedZone(int enteringReachedZone) {
		this.enteringReachedZone = enteringReachedZone;
	}

	public int getExitingReachedZone() {
		return exitingReachedZone;
	}

	public void setExitingReachedZone(int exitingReachedZone) {
		this.exitingReachedZone = exitingReachedZone;
	}

	public int[] getIoIdsArray() {
		return ioIdsArray;
	}

	public void setIoIdsArray(int[] ioIdsArray) {
		this.ioIdsArray = ioIdsArray;
	}
}
