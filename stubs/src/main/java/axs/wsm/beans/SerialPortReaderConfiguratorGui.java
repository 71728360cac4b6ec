// Stand-in for axs.wsm.beans.SerialPortReaderConfiguratorGui of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class SerialPortReaderConfiguratorGui implements Serializable {

	private static final long serialVersionUID = 1L;

	private int baudRate;
	private boolean configurationSerialPortUseSettings;
	private byte configurationSerialPortLength;
	private byte configurationSerialPortParity;
	private byte configurationSerialPortStop;

	public int getBaudRate() {
		return baudRate;
	}

	public void setBaudRate(int baudRate) {
		this.baudRate = baudRate;
	}

	public boolean isConfigurationSerialPortUseSettings() {
		return configurationSerialPortUseSettings;
	}

	public void setConfigurationSerialPortUseSettings(boolean configurationSerialPortUseSettings) {
		this.configurationSerialPortUseSettings = configurationSerialPortUseSettings;
	}

	public byte getConfigurationSerialPortLength() {
		return configurationSerialPortLength;
	}

	public void setConfigurationSerialPortLength(byte configurationSerialPortLength) {
		this.configurationSerialPortLength = configurationSerialPortLength;
	}

	public byte getConfigurationSerialPortParity() {
		return configurationSerialPortParity;
	}

	public void setConfigurationSerialPortParity(byte configurationSerialPortParity) {
		this.configurationSerialPortParity = configurationSerialPortParity;
	}

	public byte getConfigurationSerialPortStop() {
		return configurationSerialPortStop;
	}

	public void setConfigurationSerialPortStop(byte configurationSerialPortStop) {
		this.configurationSerialPortStop = configurationSerialPortStop;
	}
}
