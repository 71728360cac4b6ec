// Stand-in for axs.wsm.beans.ExtXioTerminalBean of the maker's library, outside this project: a terminal of an XIO controller.
package axs.wsm.beans;

import axs.object.beans.X1ExternalReaderSettings;
import axs.object.beans.X1PrimaryReaderSettings;
import axs.object.beans.X1SecondaryReaderSettings;
import axs.object.beans.XioTerminalSettings;
import axs.object.beans.XioTerminalTypology;

public class ExtXioTerminalBean extends ExtAxsBean {

	private byte transactionTypeMask;
	private int gateId;
	private XioTerminalTypology typology = XioTerminalTypology.ENTRY;
	private byte address;
	private byte rs485Address = 1;
	private byte operatingMode = 2;
	private String idle;
	private XioTerminalSettings terminalSettings = new XioTerminalSettings();
	private X1PrimaryReaderSettings primaryReaderSettings = new X1PrimaryReaderSettings();
	private X1SecondaryReaderSettings secondaryReaderSettings = new X1SecondaryReaderSettings();
	private X1ExternalReaderSettings externalReaderSettings = new X1ExternalReaderSettings();

	public byte getTransactionTypeMask() {
		return transactionTypeMask;
	}

	public void setTransactionTypeMask(byte transactionTypeMask) {
		this.transactionTypeMask = transactionTypeMask;
	}

	public int getGateId() {
		return gateId;
	}

	public void setGateId(int gateId) {
		this.gateId = gateId;
	}

	public XioTerminalTypology getTypology() {
		return typology;
	}

	public void setTypology(XioTerminalTypology typology) {
		this.typology = typology;
	}

	public byte getAddress() {
		return address;
	}

	public void setAddress(byte address) {
		this.address = address;
	}

	public byte getRs485Address() {
		return rs485Address;
	}

	public void setRs485Address(byte rs485Address) {
		this.rs485Address = rs485Address;
	}

	public byte getOperatingMode() {
		return operatingMode;
	}

	public void setOperatingMode(byte operatingMode) {
		this.operatingMode = operatingMode;
	}

	public String getIdle() {
		return idle;
	}

	public void setIdle(String idle) {
		this.idle = idle;
	}

	public XioTerminalSettings getTerminalSettings() {
		return terminalSettings;
	}

	public void setTerminalSettings(XioTerminalSettings terminalSettings) {
		this.terminalSettings = terminalSettings;
	}

	public X1PrimaryReaderSettings getPrimaryReaderSettings() {
		return primaryReaderSettings;
	}

	public void setPrimaryReaderSettings(X1PrimaryReaderSettings primaryReaderSettings) {
		this.primaryReaderSettings = primaryReaderSettings;
	}

	public X1SecondaryReaderSettings getSecondaryReaderSettings() {
		return secondaryReaderSettings;
	}

	public void setSecondaryReaderSettings(X1SecondaryReaderSettings secondaryReaderSettings) {
		this.secondaryReaderSettings = secondaryReaderSettings;
	}

	public X1ExternalReaderSettings getExternalReaderSettings() {
		return externalReaderSettings;
	}

	public void setExternalReaderSettings(X1ExternalReaderSettings externalReaderSettings) {
		this.externalReaderSettings = externalReaderSettings;
	}
}
