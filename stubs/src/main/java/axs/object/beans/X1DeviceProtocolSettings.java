// Stand-in for axs.object.beans.X1DeviceProtocolSettings of the maker's library, outside this project: the timings and counters of the protocol an X1 device speaks.
package axs.object.beans;

import axs.util.ExtDbType;

public class X1DeviceProtocolSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private byte leadingPad;
	private byte sendTokenTime;
	private byte waitAckTime;
	private byte anomalyCounter;
	private int failureCounter;

	public X1DeviceProtocolSettings(byte leadingPad, byte sendTokenTime, byte waitAckTime, byte anomalyCounter, int failureCounter) {
		this.leadingPad = leadingPad;
		this.sendTokenTime = sendTokenTime;
		this.waitAckTime = waitAckTime;
		this.anomalyCounter = anomalyCounter;
		this.failureCounter = failureCounter;
	}

	public byte getLeadingPad() {
		return leadingPad;
	}

	public byte getSendTokenTime() {
		return sendTokenTime;
	}

	public byte getWaitAckTime() {
		return waitAckTime;
	}

	public byte getAnomalyCounter() {
		return anomalyCounter;
	}

	public int getFailureCounter() {
		return failureCounter;
	}
}
