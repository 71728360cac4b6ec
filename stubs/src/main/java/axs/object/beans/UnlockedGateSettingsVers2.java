// Stand-in for axs.object.beans.UnlockedGateSettingsVers2 of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class UnlockedGateSettingsVers2 extends ExtDbType implements IGateSettings {

	private static final long serialVersionUID = 1L;

	private byte gateType;
	private int transitCompleted;
	private int numNeomax;
	private int[] ioIdsArray = new int[25];
	private int relayActivation;
	private boolean gateEnabled;
	private boolean disableEmergencyUnlock;
	private int timeOutOpen;
	private int timeOutClose;
	private int timeOutOpenExtended;
	private int timeOutCloseExtended;
	private boolean gateState1;
	private boolean gateState2;

	public byte getGateType() {
		return gateType;
	}

	public void setGateType(byte gateType) {
		this.gateType = gateType;
	}

	public int getTransitCompleted() {
		return transitCompleted;
	}

	public void setTransitCompleted(int transitCompleted) {
		this.transitCompleted = transitCompleted;
	}

	public int getNumNeomax() {
		return numNeomax;
	}

	public void setNumNeomax(int numNeomax) {
		this.numNeomax = numNeomax;
	}

	public int[] getIoIdsArray() {
		return ioIdsArray;
	}

	public void setIoIdsArray(int[] ioIdsArray) {
		this.ioIdsArray = ioIdsArray;
	}

	public int getRelayActivation() {
		return relayActivation;
	}

	public void setRelayActivation(int relayActivation) {
		this.relayActivation = relayActivation;
	}

	public boolean isGateEnabled() {
		return gateEnabled;
	}

	public void setGateEnabled(boolean gateEnabled) {
		this.gateEnabled = gateEnabled;
	}

	public boolean isDisableEmergencyUnlock() {
		return disableEmergencyUnlock;
	}

	public void setDisableEmergencyUnlock(boolean disableEmergencyUnlock) {
		this.disableEmergencyUnlock = disableEmergencyUnlock;
	}

	public int getTimeOutOpen() {
		return timeOutOpen;
	}

	public void setTimeOutOpen(int timeOutOpen) {
		this.timeOutOpen = timeOutOpen;
	}

	public int getTimeOutClose() {
		return timeOutClose;
	}

	public void setTimeOutClose(int timeOutClose) {
		this.timeOutClose = timeOutClose;
	}

	public int getTimeOutOpenExtended() {
		return timeOutOpenExtended;
	}

	public void setTimeOutOpenExtended(int timeOutOpenExtended) {
		this.timeOutOpenExtended = timeOutOpenExtended;
	}

	public int getTimeOutCloseExtended() {
		return timeOutCloseExtended;
	}

	public void setTimeOutCloseExtended(int timeOutCloseExtended) {
		this.timeOutCloseExtended = timeOutCloseExtended;
	}

	public boolean isGateState1() {
		return gateState1;
	}

	public void setGateState1(boolean gateState1) {
		this.gateState1 = gateState1;
	}

	public boolean isGateState2() {
		return gateState2;
	}

	public void setGateState2(boolean gateState2) {
		this.gateState2 = gateState2;
	}
}
