// Stand-in for axs.wsm.beans.ExtFieldDeviceBean of the maker's library, outside this project: a field device (reader, door controller) with its typology and link.
package axs.wsm.beans;

import axs.db.types.CounterConfigurator;
import axs.db.types.FilteringBehavior;
import axs.object.beans.AutoExclusionConfiguration;
import axs.object.beans.FunctionKey;
import axs.util.Aes128BitPassword;
import axs.util.DeviceLinkSettings;
import axs.util.GroupCardEncodingSettings;
import axs.util.RS485LinkSettings;

public class ExtFieldDeviceBean extends ExtAxsBean {

	private byte typology;
	private DeviceLinkSettings linkSettings = new RS485LinkSettings();
	private boolean tcp;
	private boolean osdp;
	private boolean antiManumission;
	private boolean powerSupply;
	private boolean sendConfiguration;
	private Aes128BitPassword password = new Aes128BitPassword();
	private byte[] readerLibID = new byte[3];
	private GroupCardEncodingSettings groupCardEncoding = new GroupCardEncodingSettings();
	private int cardFormatId;
	private byte swipeConversion = 1;
	private int swipeFilterTime = 1;
	private boolean swipeFilterDropVersus;
	private FilteringBehavior filteringBehavior = new FilteringBehavior();
	private boolean enhancedMode;
	private boolean notifyForced;
	private boolean entryExitWritten;
	private boolean random;
	private byte biometricModality;
	private byte decodeType;
	private FunctionKey[] functionKeys = noFunctionKeys();
	private byte displayType;
	private String userPin;
	private byte backLight;
	private byte category;
	private CounterConfigurator counterConfigurator = new CounterConfigurator();
	private byte filterModality;
	private byte readerIndex = 1;
	private byte readerType;
	private byte gates = 1;
	private byte terminals = 1;
	private AutoExclusionConfiguration autoExclusionConfiguration = new AutoExclusionConfiguration();

	static FunctionKey[] noFunctionKeys() {
		FunctionKey[] keys = new FunctionKey[10];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = new FunctionKey();
		}
		return keys;
	}

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public DeviceLinkSettings getLinkSettings() {
		return linkSettings;
	}

	public void setLinkSettings(DeviceLinkSettings linkSettings) {
		this.linkSettings = linkSettings;
	}

	public boolean isTcp() {
		return tcp;
	}

	public void setTcp(boolean tcp) {
		this.tcp = tcp;
	}

	public boolean isOsdp() {
		return osdp;
	}

	public void setOsdp(boolean osdp) {
		this.osdp = osdp;
	}

	public boolean isAntiManumission() {
		return antiManumission;
	}

	public void setAntiManumission(boolean antiManumission) {
		this.antiManumission = antiManumission;
	}

	public boolean isPowerSupply() {
		return powerSupply;
	}

	public void setPowerSupply(boolean powerSupply) {
		this.powerSupply = powerSupply;
	}

	public boolean isSendConfiguration() {
		return sendConfiguration;
	}

	public void setSendConfiguration(boolean sendConfiguration) {
		this.sendConfiguration = sendConfiguration;
	}

	public Aes128BitPassword getPassword() {
		return password;
	}

	public void setPassword(Aes128BitPassword password) {
		this.password = password;
	}

	public byte[] getReaderLibID() {
		return readerLibID;
	}

	public void setReaderLibID(byte[] readerLibID) {
		this.readerLibID = readerLibID;
	}

	public GroupCardEncodingSettings getGroupCardEncoding() {
		return groupCardEncoding;
	}

	public void setGroupCardEncoding(GroupCardEncodingSettings groupCardEncoding) {
		this.groupCardEncoding = groupCardEncoding;
	}

	public int getCardFormatId() {
		return cardFormatId;
	}

	public void setCardFormatId(int cardFormatId) {
		this.cardFormatId = cardFormatId;
	}

	public byte getSwipeConversion() {
		return swipeConversion;
	}

	public void setSwipeConversion(byte swipeConversion) {
		this.swipeConversion = swipeConversion;
	}

	public int getSwipeFilterTime() {
		return swipeFilterTime;
	}

	public void setSwipeFilterTime(int swipeFilterTime) {
		this.swipeFilterTime = swipeFilterTime;
	}

	public boolean isSwipeFilterDropVersus() {
		return swipeFilterDropVersus;
	}

	public void setSwipeFilterDropVersus(boolean swipeFilterDropVersus) {
		this.swipeFilterDropVersus = swipeFilterDropVersus;
	}

	public FilteringBehavior getFilteringBehavior() {
		return filteringBehavior;
	}

	public void setFilteringBehavior(FilteringBehavior filteringBehavior) {
		this.filteringBehavior = filteringBehavior;
	}

	public boolean isEnhancedMode() {
		return enhancedMode;
	}

	public void setEnhancedMode(boolean enhancedMode) {
		this.enhancedMode = enhancedMode;
	}

	public boolean isNotifyForced() {
		return notifyForced;
	}

	public void setNotifyForced(boolean notifyForced) {
		this.notifyForced = notifyForced;
	}

	public boolean isEntryExitWritten() {
		return entryExitWritten;
	}

	public void setEntryExitWritten(boolean entryExitWritten) {
		this.entryExitWritten = entryExitWritten;
	}

	public boolean isRandom() {
		return random;
	}

	public void setRandom(boolean random) {
		this.random = random;
	}

	public byte getBiometricModality() {
		return biometricModality;
	}

	public void setBiometricModality(byte biometricModality) {
		this.biometricModality = biometricModality;
	}

	public byte getDecodeType() {
		return decodeType;
	}

	public void setDecodeType(byte decodeType) {
		this.decodeType = decodeType;
	}

	public FunctionKey[] getFunctionKeys() {
		return functionKeys;
	}

	public void setFunctionKeys(FunctionKey[] functionKeys) {
		this.functionKeys = functionKeys;
	}

	public byte getDisplayType() {
		return displayType;
	}

	public void setDisplayType(byte displayType) {
		this.displayType = displayType;
	}

	public String getUserPin() {
		return userPin;
	}

	public void setUserPin(String userPin) {
		this.userPin = userPin;
	}

	public byte getBackLight() {
		return backLight;
	}

	public void setBackLight(byte backLight) {
		this.backLight = backLight;
	}

	public byte getCategory() {
		return category;
	}

	public void setCategory(byte category) {
		this.category = category;
	}

	public CounterConfigurator getCounterConfigurator() {
		return counterConfigurator;
	}

	public void setCounterConfigurator(CounterConfigurator counterConfigurator) {
		this.counterConfigurator = counterConfigurator;
	}

	public byte getFilterModality() {
		return filterModality;
	}

	public void setFilterModality(byte filterModality) {
		this.filterModality = filterModality;
	}

	public byte getReaderIndex() {
		return readerIndex;
	}

	public void setReaderIndex(byte readerIndex) {
		this.readerIndex = readerIndex;
	}

	public byte getReaderType() {
		return readerType;
	}

	public void setReaderType(byte readerType) {
		this.readerType = readerType;
	}

	public byte getGates() {
		return gates;
	}

	public void setGates(byte gates) {
		this.gates = gates;
	}

	public byte getTerminals() {
		return terminals;
	}

	public void setTerminals(byte terminals) {
		this.terminals = terminals;
	}

	public AutoExclusionConfiguration getAutoExclusionConfiguration() {
		return autoExclusionConfiguration;
	}

	public void setAutoExclusionConfiguration(AutoExclusionConfiguration autoExclusionConfiguration) {
		this.autoExclusionConfiguration = autoExclusionConfiguration;
	}
}
