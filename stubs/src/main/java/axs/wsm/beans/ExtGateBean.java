// Stand-in for axs.wsm.beans.ExtGateBean of the maker's library, outside this project: a gate and the zones it leads to.
package axs.wsm.beans;

import java.io.Serializable;

public class ExtGateBean extends ExtAxsBean {

	private byte typology;
	private int netDeviceId;
	private int enteringReachedZone;
	private int exitingReachedZone;
	private int[] ioIdsArray = new int[32];
	private byte displayTimeout;
	private boolean doorImplicitFraud;
	private boolean resilient;
	private Serializable gateMachineSettings;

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

	public byte getDisplayTimeout() {
		return displayTimeout;
	}

	public void setDisplayTimeout(byte displayTimeout) {
		this.displayTimeout = displayTimeout;
	}

	public boolean isDoorImplicitFraud() {
		return doorImplicitFraud;
	}

	public void setDoorImplicitFraud(boolean doorImplicitFraud) {
		this.doorImplicitFraud = doorImplicitFraud;
	}

	public boolean isResilient() {
		return resilient;
	}

	public void setResilient(boolean resilient) {
		this.resilient = resilient;
	}

	public Serializable getGateMachineSettings() {
		return gateMachineSettings;
	}

	public void setGateMachineSettings(Serializable gateMachineSettings) {
		this.gateMachineSettings = gateMachineSettings;
	}
}
