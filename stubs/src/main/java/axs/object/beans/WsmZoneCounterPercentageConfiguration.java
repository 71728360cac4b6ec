// Stand-in for axs.object.beans.WsmZoneCounterPercentageConfiguration of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class WsmZoneCounterPercentageConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int userTypeId;
	private int userTypologyId;
	private boolean emergencyManager;
	private boolean personToAssist;
	private boolean firstAidOfficer;
	private int userTypeId2;
	private int userTypologyId2;
	private boolean emergencyManager2;
	private boolean personToAssist2;
	private boolean firstAidOfficer2;

	public int getUserTypeId() {
		return userTypeId;
	}

	public void setUserTypeId(int userTypeId) {
		this.userTypeId = userTypeId;
	}

	public int getUserTypologyId() {
		return userTypologyId;
	}

	public void setUserTypologyId(int userTypologyId) {
		this.userTypologyId = userTypologyId;
	}

	public boolean isEmergencyManager() {
		return emergencyManager;
	}

	public void setEmergencyManager(boolean emergencyManager) {
		this.emergencyManager = emergencyManager;
	}

	public boolean isPersonToAssist() {
		return personToAssist;
	}

	public void setPersonToAssist(boolean personToAssist) {
		this.personToAssist = personToAssist;
	}

	public boolean isFirstAidOfficer() {
		return firstAidOfficer;
	}

	public void setFirstAidOfficer(boolean firstAidOfficer) {
		this.firstAidOfficer = firstAidOfficer;
	}

	public int getUserTypeId2() {
		return userTypeId2;
	}

	public void setUserTypeId2(int userTypeId2) {
		this.userTypeId2 = userTypeId2;
	}

	public int getUserTypologyId2() {
		return userTypologyId2;
	}

	public void setUserTypologyId2(int userTypologyId2) {
		this.userTypologyId2 = userTypologyId2;
	}

	public boolean isEmergencyManager2() {
		return emergencyManager2;
	}

	public void setEmergencyManager2(boolean emergencyManager2) {
		this.emergencyManager2 = emergencyManager2;
	}

	public boolean isPersonToAssist2() {
		return personToAssist2;
	}

	public void setPersonToAssist2(boolean personToAssist2) {
		this.personToAssist2 = personToAssist2;
	}

	public boolean isFirstAidOfficer2() {
		return firstAidOfficer2;
	}

	public void setFirstAidOfficer2(boolean firstAidOfficer2) {
		this.firstAidOfficer2 = firstAidOfficer2;
	}
}
