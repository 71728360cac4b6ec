// Stand-in for axs.wsm.beans.ExtLegacyDeviceBean of the maker's library, outside this project: a legacy access-control device.
package axs.wsm.beans;

import axs.object.beans.FunctionKey;
import axs.object.beans.LegacyDeviceSettings;
import axs.util.PeriodicalTimerSettings;

public class ExtLegacyDeviceBean extends ExtAxsBean {

	private byte transactionTypeMask;
	private int enteringReachedZone;
	private int exitingReachedZone;
	private LegacyDeviceSettings linkSettings = new LegacyDeviceSettings();
	private int address;
	private String location;
	private FunctionKey[] functionKeys = newFunctionKeys();
	private PeriodicalTimerSettings transactionSettings = new PeriodicalTimerSettings();
	private PeriodicalTimerSettings confRefreshSettings = new PeriodicalTimerSettings();
	private int connectTimeout = 1;
	private int protocolTimeout;
	private int transitTimeout;
	private int displayLen;
	private int displayPos;
	private int failCounter = 1;
	private int leadingPad = 2;
	private int anomalyCounter;
	private byte apbModality;
	private byte dirOption;
	private byte zoneModality = 1;
	private String idle = "";
	private String layout = "";
	private int sendTokenTime = 5;
	private byte operatingMode = 2;
	private byte gateModality;
	private byte swipeConversion = 1;
	private int openGatePulseTime;
	private String pinCode = "000000";
	private int port = 1000;
	private byte typo;
	private byte onlineModality;
	private byte entryRele = 1;
	private byte exitRele = 2;
	private byte alarmRele;

	public byte getTransactionTypeMask() {
		return transactionTypeMask;
	}

	public void setTransactionTypeMask(byte transactionTypeMask) {
		this.transactionTypeMask = transactionTypeMask;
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

	public LegacyDeviceSettings getLinkSettings() {
		return linkSettings;
	}

	public void setLinkSettings(LegacyDeviceSettings linkSettings) {
		this.linkSettings = linkSettings;
	}

	public int getAddress() {
		return address;
	}

	public void setAddress(int address) {
		this.address = address;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public FunctionKey[] getFunctionKeys() {
		return functionKeys;
	}

	public void setFunctionKeys(FunctionKey[] functionKeys) {
		this.functionKeys = functionKeys;
	}

	public PeriodicalTimerSettings getTransactionSettings() {
		return transactionSettings;
	}

	public void setTransactionSettings(PeriodicalTimerSettings transactionSettings) {
		this.transactionSettings = transactionSettings;
	}

	public PeriodicalTimerSettings getConfRefreshSettings() {
		return confRefreshSettings;
	}

	public void setConfRefreshSettings(PeriodicalTimerSettings confRefreshSettings) {
		this.confRefreshSettings = confRefreshSettings;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public int getProtocolTimeout() {
		return protocolTimeout;
	}

	public void setProtocolTimeout(int protocolTimeout) {
		this.protocolTimeout = protocolTimeout;
	}

	public int getTransitTimeout() {
		return transitTimeout;
	}

	public void setTransitTimeout(int transitTimeout) {
		this.transitTimeout = transitTimeout;
	}

	public int getDisplayLen() {
		return displayLen;
	}

	public void setDisplayLen(int displayLen) {
		this.displayLen = displayLen;
	}

	public int getDisplayPos() {
		return displayPos;
	}

	public void setDisplayPos(int displayPos) {
		this.displayPos = displayPos;
	}

	public int getFailCounter() {
		return failCounter;
	}

	public void setFailCounter(int failCounter) {
		this.failCounter = failCounter;
	}

	public int getLeadingPad() {
		return leadingPad;
	}

	public void setLeadingPad(int leadingPad) {
		this.leadingPad = leadingPad;
	}

	public int getAnomalyCounter() {
		return anomalyCounter;
	}

	public void setAnomalyCounter(int anomalyCounter) {
		this.anomalyCounter = anomalyCounter;
	}

	public byte getApbModality() {
		return apbModality;
	}

	public void setApbModality(byte apbModality) {
		this.apbModality = apbModality;
	}

	public byte getDirOption() {
		return dirOption;
	}

	public void setDirOption(byte dirOption) {
		this.dirOption = dirOption;
	}

	public byte getZoneModality() {
		return zoneModality;
	}

	public void setZoneModality(byte zoneModality) {
		this.zoneModality = zoneModality;
	}

	public String getIdle() {
		return idle;
	}

	public void setIdle(String idle) {
		this.idle = idle;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public int getSendTokenTime() {
		return sendTokenTime;
	}

	public void setSendTokenTime(int sendTokenTime) {
		this.sendTokenTime = sendTokenTime;
	}

	public byte getOperatingMode() {
		return operatingMode;
	}

	public void setOperatingMode(byte operatingMode) {
		this.operatingMode = operatingMode;
	}

	public byte getGateModality() {
		return gateModality;
	}

	public void setGateModality(byte gateModality) {
		this.gateModality = gateModality;
	}

	public byte getSwipeConversion() {
		return swipeConversion;
	}

	public void setSwipeConversion(byte swipeConversion) {
		this.swipeConversion = swipeConversion;
	}

	public int getOpenGatePulseTime() {
		return openGatePulseTime;
	}

	public void setOpenGatePulseTime(int openGatePulseTime) {
		this.openGatePulseTime = openGatePulseTime;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public byte getTypo() {
		return typo;
	}

	public void setTypo(byte typo) {
		this.typo = typo;
	}

	public byte getOnlineModality() {
		return onlineModality;
	}

	public void setOnlineModality(byte onlineModality) {
		this.onlineModality = onlineModality;
	}

	public byte getEntryRele() {
		return entryRele;
	}

	public void setEntryRele(byte entryRele) {
		this.entryRele = entryRele;
	}

	public byte getExitRele() {
		return exitRele;
	}

	public void setExitRele(byte exitRele) {
		this.exitRele = exitRele;
	}

	public byte getAlarmRele() {
		return alarmRele;
	}

	public void setAlarmRele(byte alarmRele) {
		this.alarmRele = alarmRele;
	}

	private static FunctionKey[] newFunctionKeys() {
		FunctionKey[] keys = new FunctionKey[10];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = new FunctionKey((byte) 0, (short) 0, 0);
		}
		return keys;
	}
}
