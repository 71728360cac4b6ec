// Stand-in for axs.wsm.beans.ExtTraxDeviceBean of the maker's library, outside this project: a Trax terminal.
package axs.wsm.beans;

import axs.object.beans.GateSettings;
import axs.object.beans.TraxDeviceBean;
import axs.object.beans.TraxValue;
import axs.util.PeriodicalTimerSettings;

public class ExtTraxDeviceBean extends ExtLegacyDeviceBean {

	private String group = "";
	private String ipAddress;
	private int netDeviceId;
	private boolean modemLink;
	private boolean encryptionSupported;
	private boolean encrypted;
	private String encryptionPassword = "0123456789ABCDEF";
	private int traxLikeTypeId;
	private TraxValue[] properties = new TraxValue[0];
	private GateSettings gateSettings = new GateSettings();
	private String master = "";
	private int cardFormat;
	private byte noFinger;
	private boolean extendedBattery;
	private int[] outTimes = new int[1];
	private int maxTransactionFiles = TraxDeviceBean.MIN_TRANSACTION_FILES;
	private int msgTime;
	private boolean offlineModeEnabled;
	private boolean downloadPendingTransactions = true;
	private boolean sendTablesOnConfiguration = true;
	private boolean sendProceduresOnConfiguration = true;
	private boolean sendAccessControlTables = true;
	private PeriodicalTimerSettings biometricalSettings = new PeriodicalTimerSettings();

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public int getNetDeviceId() {
		return netDeviceId;
	}

	public void setNetDeviceId(int netDeviceId) {
		this.netDeviceId = netDeviceId;
	}

	public boolean isModemLink() {
		return modemLink;
	}

	public void setModemLink(boolean modemLink) {
		this.modemLink = modemLink;
	}

	public boolean isEncryptionSupported() {
		return encryptionSupported;
	}

	public void setEncryptionSupported(boolean encryptionSupported) {
		this.encryptionSupported = encryptionSupported;
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}

	public String getEncryptionPassword() {
		return encryptionPassword;
	}

	public void setEncryptionPassword(String encryptionPassword) {
		this.encryptionPassword = encryptionPassword;
	}

	public int getTraxLikeTypeId() {
		return traxLikeTypeId;
	}

	public void setTraxLikeTypeId(int traxLikeTypeId) {
		this.traxLikeTypeId = traxLikeTypeId;
	}

	public TraxValue[] getProperties() {
		return properties;
	}

	public void setProperties(TraxValue[] properties) {
		this.properties = properties;
	}

	public GateSettings getGateSettings() {
		return gateSettings;
	}

	public void setGateSettings(GateSettings gateSettings) {
		this.gateSettings = gateSettings;
	}

	public String getMaster() {
		return master;
	}

	public void setMaster(String master) {
		this.master = master;
	}

	public int getCardFormat() {
		return cardFormat;
	}

	public void setCardFormat(int cardFormat) {
		this.cardFormat = cardFormat;
	}

	public byte getNoFinger() {
		return noFinger;
	}

	public void setNoFinger(byte noFinger) {
		this.noFinger = noFinger;
	}

	public boolean isExtendedBattery() {
		return extendedBattery;
	}

	public void setExtendedBattery(boolean extendedBattery) {
		this.extendedBattery = extendedBattery;
	}

	public int[] getOutTimes() {
		return outTimes;
	}

	public void setOutTimes(int[] outTimes) {
		this.outTimes = outTimes;
	}

	public int getMaxTransactionFiles() {
		return maxTransactionFiles;
	}

	public void setMaxTransactionFiles(int maxTransactionFiles) {
		this.maxTransactionFiles = maxTransactionFiles;
	}

	public int getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(int msgTime) {
		this.msgTime = msgTime;
	}

	public boolean isOfflineModeEnabled() {
		return offlineModeEnabled;
	}

	public void setOfflineModeEnabled(boolean offlineModeEnabled) {
		this.offlineModeEnabled = offlineModeEnabled;
	}

	public boolean isDownloadPendingTransactions() {
		return downloadPendingTransactions;
	}

	public void setDownloadPendingTransactions(boolean downloadPendingTransactions) {
		this.downloadPendingTransactions = downloadPendingTransactions;
	}

	public boolean isSendTablesOnConfiguration() {
		return sendTablesOnConfiguration;
	}

	public void setSendTablesOnConfiguration(boolean sendTablesOnConfiguration) {
		this.sendTablesOnConfiguration = sendTablesOnConfiguration;
	}

	public boolean isSendProceduresOnConfiguration() {
		return sendProceduresOnConfiguration;
	}

	public void setSendProceduresOnConfiguration(boolean sendProceduresOnConfiguration) {
		this.sendProceduresOnConfiguration = sendProceduresOnConfiguration;
	}

	public boolean isSendAccessControlTables() {
		return sendAccessControlTables;
	}

	public void setSendAccessControlTables(boolean sendAccessControlTables) {
		this.sendAccessControlTables = sendAccessControlTables;
	}

	public PeriodicalTimerSettings getBiometricalSettings() {
		return biometricalSettings;
	}

	public void setBiometricalSettings(PeriodicalTimerSettings biometricalSettings) {
		this.biometricalSettings = biometricalSettings;
	}
}
