// Stand-in for axs.wsm.beans.ExtXioGateBean of the maker's library, outside this project: a gate of an XIO controller.
package axs.wsm.beans;

import java.rmi.RemoteException;

public class ExtXioGateBean extends ExtAxsBean {

	private int xioId;
	private int gateNumber;
	private int enteringReachedZone;
	private int exitingReachedZone;

	public int getXioId() throws RemoteException {
		return xioId;
	}

	public void setXioId(int xioId) {
		this.xioId = xioId;
	}

	public int getGateNumber() {
		return gateNumber;
	}

	public void setGateNumber(int gateNumber) {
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
}
