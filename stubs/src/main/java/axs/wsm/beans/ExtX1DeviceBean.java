// Stand-in for axs.wsm.beans.ExtX1DeviceBean of the maker's library, outside this project: an X1 family door controller with its link, terminal, readers and gate settings.
package axs.wsm.beans;

import axs.db.types.SerialPrinterConfiguration;
import axs.object.beans.BiometricConfiguration;
import axs.object.beans.ChorusTerminalSettings;
import axs.object.beans.FtpSettings;
import axs.object.beans.FunctionKey;
import axs.object.beans.LinkSettings;
import axs.object.beans.SecurityAlarmCausalsSettings;
import axs.object.beans.X1DeviceGateSettingsVers2;
import axs.object.beans.X1DeviceProtocolSettings;
import axs.object.beans.X1ExternalReaderSettings;
import axs.object.beans.X1PrimaryReaderSettings;
import axs.object.beans.X1SecondaryReaderSettings;

public class ExtX1DeviceBean extends ExtAxsBean {

	private LinkSettings linkSettings = new LinkSettings();
	private int port = 4001;
	private boolean sendConfiguration;
	private boolean sendAccessControlTables;
	private ChorusTerminalSettings terminalSettings = new ChorusTerminalSettings();
	private X1DeviceProtocolSettings protocolSettings = new X1DeviceProtocolSettings((byte) 2, (byte) 5, (byte) 5, (byte) 0, 1);
	private byte operatingMode = 2;
	private X1PrimaryReaderSettings primaryReaderSettings = new X1PrimaryReaderSettings();
	private X1SecondaryReaderSettings secondaryReaderSettings = new X1SecondaryReaderSettings();
	private X1ExternalReaderSettings externalReaderSettings = new X1ExternalReaderSettings();
	private BiometricConfiguration biometricConfiguration = new BiometricConfiguration();
	private FunctionKey[] functionKeys = ExtFieldDeviceBean.noFunctionKeys();
	private String idle;
	private byte reasonOrder;
	private byte audioVolume = 1;
	private byte rs485Type;
	private byte zipMode;
	private byte logLevel;
	private FtpSettings ftpSettings = new FtpSettings();
	private SerialPrinterConfiguration serialPrinter = new SerialPrinterConfiguration();
	private SecurityAlarmCausalsSettings securityAlarmCausals = new SecurityAlarmCausalsSettings();
	private X1DeviceGateSettingsVers2 gateSettings = new X1DeviceGateSettingsVers2();

	public X1DeviceGateSettingsVers2 getGateSettings() {
		return gateSettings;
	}

	public void setGateSettings(X1DeviceGateSettingsVers2 gateSettings) {
		this.gateSettings = gateSettings;
	}

	public LinkSettings getLinkSettings() {
		return linkSettings;
	}

	public void setLinkSettings(LinkSettings linkSettings) {
		this.linkSettings = linkSettings;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public boolean isSendConfiguration() {
		return sendConfiguration;
	}

	public void setSendConfiguration(boolean sendConfiguration) {
		this.sendConfiguration = sendConfiguration;
	}

	public boolean isSendAccessControlTables() {
		return sendAccessControlTables;
	}

	public void setSendAccessControlTables(boolean sendAccessControlTables) {
		this.sendAccessControlTables = sendAccessControlTables;
	}

	public ChorusTerminalSettings getTerminalSettings() {
		return terminalSettings;
	}

	public void setTerminalSettings(ChorusTerminalSettings terminalSettings) {
		this.terminalSettings = terminalSettings;
	}

	public X1DeviceProtocolSettings getProtocolSettings() {
		return protocolSettings;
	}

	public void setProtocolSettings(X1DeviceProtocolSettings protocolSettings) {
		this.protocolSettings = protocolSettings;
	}

	public byte getOperatingMode() {
		return operatingMode;
	}

	public void setOperatingMode(byte operatingMode) {
		this.operatingMode = operatingMode;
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

	public BiometricConfiguration getBiometricConfiguration() {
		return biometricConfiguration;
	}

	public void setBiometricConfiguration(BiometricConfiguration biometricConfiguration) {
		this.biometricConfiguration = biometricConfiguration;
	}

	public FunctionKey[] getFunctionKeys() {
		return functionKeys;
	}

	public void setFunctionKeys(FunctionKey[] functionKeys) {
		this.functionKeys = functionKeys;
	}

	public String getIdle() {
		return idle;
	}

	public void setIdle(String idle) {
		this.idle = idle;
	}

	public byte getReasonOrder() {
		return reasonOrder;
	}

	public void setReasonOrder(byte reasonOrder) {
		this.reasonOrder = reasonOrder;
	}

	public byte getAudioVolume() {
		return audioVolume;
	}

	public void setAudioVolume(byte audioVolume) {
		this.audioVolume = audioVolume;
	}

	public byte getRs485Type() {
		return rs485Type;
	}

	public void setRs485Type(byte rs485Type) {
		this.rs485Type = rs485Type;
	}

	public byte getZipMode() {
		return zipMode;
	}

	public void setZipMode(byte zipMode) {
		this.zipMode = zipMode;
	}

	public byte getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(byte logLevel) {
		this.logLevel = logLevel;
	}

	public FtpSettings getFtpSettings() {
		return ftpSettings;
	}

	public void setFtpSettings(FtpSettings ftpSettings) {
		this.ftpSettings = ftpSettings;
	}

	public SerialPrinterConfiguration getSerialPrinter() {
		return serialPrinter;
	}

	public void setSerialPrinter(SerialPrinterConfiguration serialPrinter) {
		this.serialPrinter = serialPrinter;
	}

	public SecurityAlarmCausalsSettings getSecurityAlarmCausals() {
		return securityAlarmCausals;
	}

	public void setSecurityAlarmCausals(SecurityAlarmCausalsSettings securityAlarmCausals) {
		this.securityAlarmCausals = securityAlarmCausals;
	}
}
