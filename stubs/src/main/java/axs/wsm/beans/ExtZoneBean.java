// Stand-in for axs.wsm.beans.ExtZoneBean of the maker's library, outside this project: a zone of the plant and its counters.
package axs.wsm.beans;

import axs.util.TimeField;

public class ExtZoneBean extends ExtAxsBean {

	private int apbGroupId;
	private boolean external;
	private byte typology;
	private int netDeviceId;
	private int secId;
	private String acronym;
	private int maxDisableSensor;
	private int maxUser;
	private int minUser;
	private TimeField maxZoneStayTime = new TimeField();
	private TimeField cleanTime = new TimeField();
	private boolean userCounterEmployee;
	private boolean userCounterVisitor;
	private boolean userCounterVehicle;
	private boolean userCounterExternal;
	private boolean userCounterPartecipant;
	private boolean sendCounterChange;
	private boolean sendUserInfo;
	private boolean resetOnWrongSize;
	private int minUserTimeoutOnRevert;
	private int maxUserTimeoutOnRevert;
	private int minUserTimeoutOnChange;
	private int maxUserTimeoutOnChange;
	private int emptyTimeoutOnChange;
	private int emptyTimeoutOnRevert;
	private int emptyTimeoutOnChangeAndEmpty;
	private int emptyTimeoutOnRevertAndEmpty;
	private int synopticId;

	public int getApbGroupId() {
		return apbGroupId;
	}

	public void setApbGroupId(int apbGroupId) {
		this.apbGroupId = apbGroupId;
	}

	public boolean isExternal() {
		return external;
	}

	public void setExternal(boolean external) {
		this.external = external;
	}

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public int getNetDeviceId() {
		return netDeviceId;
	}

	public void setNetDeviceId(int netDeviceId) {
		this.netDeviceId = netDeviceId;
	}

	public int getSecId() {
		return secId;
	}

	public void setSecId(int secId) {
		this.secId = secId;
	}

	public String getAcronym() {
		return acronym;
	}

	public void setAcronym(String acronym) {
		this.acronym = acronym;
	}

	public int getMaxDisableSensor() {
		return maxDisableSensor;
	}

	public void setMaxDisableSensor(int maxDisableSensor) {
		this.maxDisableSensor = maxDisableSensor;
	}

	public int getMaxUser() {
		return maxUser;
	}

	public void setMaxUser(int maxUser) {
		this.maxUser = maxUser;
	}

	public int getMinUser() {
		return minUser;
	}

	public void setMinUser(int minUser) {
		this.minUser = minUser;
	}

	public TimeField getMaxZoneStayTime() {
		return maxZoneStayTime;
	}

	public void setMaxZoneStayTime(TimeField maxZoneStayTime) {
		this.maxZoneStayTime = maxZoneStayTime;
	}

	public TimeField getCleanTime() {
		return cleanTime;
	}

	public void setCleanTime(TimeField cleanTime) {
		this.cleanTime = cleanTime;
	}

	public boolean isUserCounterEmployee() {
		return userCounterEmployee;
	}

	public void setUserCounterEmployee(boolean userCounterEmployee) {
		this.userCounterEmployee = userCounterEmployee;
	}

	public boolean isUserCounterVisitor() {
		return userCounterVisitor;
	}

	public void setUserCounterVisitor(boolean userCounterVisitor) {
		this.userCounterVisitor = userCounterVisitor;
	}

	public boolean isUserCounterVehicle() {
		return userCounterVehicle;
	}

	public void setUserCounterVehicle(boolean userCounterVehicle) {
		this.userCounterVehicle = userCounterVehicle;
	}

	public boolean isUserCounterExternal() {
		return userCounterExternal;
	}

	public void setUserCounterExternal(boolean userCounterExternal) {
		this.userCounterExternal = userCounterExternal;
	}

	public boolean isUserCounterPartecipant() {
		return userCounterPartecipant;
	}

	public void setUserCounterPartecipant(boolean userCounterPartecipant) {
		this.userCounterPartecipant = userCounterPartecipant;
	}

	public boolean isSendCounterChange() {
		return sendCounterChange;
	}

	public void setSendCounterChange(boolean sendCounterChange) {
		this.sendCounterChange = sendCounterChange;
	}

	public boolean isSendUserInfo() {
		return sendUserInfo;
	}

	public void setSendUserInfo(boolean sendUserInfo) {
		this.sendUserInfo = sendUserInfo;
	}

	public boolean isResetOnWrongSize() {
		return resetOnWrongSize;
	}

	public void setResetOnWrongSize(boolean resetOnWrongSize) {
		this.resetOnWrongSize = resetOnWrongSize;
	}

	public int getMinUserTimeoutOnRevert() {
		return minUserTimeoutOnRevert;
	}

	public void setMinUserTimeoutOnRevert(int minUserTimeoutOnRevert) {
		this.minUserTimeoutOnRevert = minUserTimeoutOnRevert;
	}

	public int getMaxUserTimeoutOnRevert() {
		return maxUserTimeoutOnRevert;
	}

	public void setMaxUserTimeoutOnRevert(int maxUserTimeoutOnRevert) {
		this.maxUserTimeoutOnRevert = maxUserTimeoutOnRevert;
	}

	public int getMinUserTimeoutOnChange() {
		return minUserTimeoutOnChange;
	}

	public void setMinUserTimeoutOnChange(int minUserTimeoutOnChange) {
		this.minUserTimeoutOnChange = minUserTimeoutOnChange;
	}

	public int getMaxUserTimeoutOnChange() {
		return maxUserTimeoutOnChange;
	}

	public void setMaxUserTimeoutOnChange(int maxUserTimeoutOnChange) {
		this.maxUserTimeoutOnChange = maxUserTimeoutOnChange;
	}

	public int getEmptyTimeoutOnChange() {
		return emptyTimeoutOnChange;
	}

	public void setEmptyTimeoutOnChange(int emptyTimeoutOnChange) {
		this.emptyTimeoutOnChange = emptyTimeoutOnChange;
	}

	public int getEmptyTimeoutOnRevert() {
		return emptyTimeoutOnRevert;
	}

	public void setEmptyTimeoutOnRevert(int emptyTimeoutOnRevert) {
		this.emptyTimeoutOnRevert = emptyTimeoutOnRevert;
	}

	public int getEmptyTimeoutOnChangeAndEmpty() {
		return emptyTimeoutOnChangeAndEmpty;
	}

	public void setEmptyTimeoutOnChangeAndEmpty(int emptyTimeoutOnChangeAndEmpty) {
		this.emptyTimeoutOnChangeAndEmpty = emptyTimeoutOnChangeAndEmpty;
	}

	public int getEmptyTimeoutOnRevertAndEmpty() {
		return emptyTimeoutOnRevertAndEmpty;
	}

	public void setEmptyTimeoutOnRevertAndEmpty(int emptyTimeoutOnRevertAndEmpty) {
		this.emptyTimeoutOnRevertAndEmpty = emptyTimeoutOnRevertAndEmpty;
	}

	public int getSynopticId() {
		return synopticId;
	}

	public void setSynopticId(int synopticId) {
		this.synopticId = synopticId;
	}
}
