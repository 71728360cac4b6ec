// Stand-in for axs.object.beans.WsmZoneCounterTransactionFilterConfiguration of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class WsmZoneCounterTransactionFilterConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int userTypeId;
	private int userTypologyId;
	private boolean emergencyManager;
	private boolean personToAssist;
	private boolean firstAidOfficer;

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
}
