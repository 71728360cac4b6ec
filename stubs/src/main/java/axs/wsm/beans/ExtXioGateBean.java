// Stand-in for axs.wsm.beans.ExtXioGateBean of the maker's library, outside this project: a gate of an XIO controller.
package axs.wsm.beans;

import axs.object.beans.XioGateSettings;

import java.rmi.RemoteException;

public class ExtXioGateBean extends ExtAxsBean {

	private int xioId;
	private byte gateNumber = 1;
	private int enteringReachedZone;
	private int exitingReachedZone;
	private XioGateSettings gateSettings = new XioGateSettings();

	public int getXioId() throws RemoteException {
		return xioId;
	}

	public void setXioId(int xioId) {
		this.xioId = xioId;
	}

	public byte getGateNumber() {
		return gateNumber;
	}

	public void setGateNumber(byte gateNumber) {
		this.gateNumber = gateNumber;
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

	public XioGateSettings getGateSettings() {
		return gateSettings;
	}

	public void setGateSettings(XioGateSettings gateSettings) {
		this.gateSettings = gateSettings;
	}
}
