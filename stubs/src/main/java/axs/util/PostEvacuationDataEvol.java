// Stand-in for axs.util.PostEvacuationDataEvol of the maker's library, outside this project: one row of a post-evacuation report: a user seen in a zone, or an empty assembly point.
package axs.util;

import java.io.Serializable;
import java.util.Date;

public class PostEvacuationDataEvol implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userSurname;
	private String userFirstname;
	private String userIdentifier;
	private boolean emergencyManager;
	private short userType;
	private Date enterTime;
	private String zoneName;
	private String companyName;
	private String assemblyPointName;
	private long evacuationDate;
	private String xptName;
	private int exceptCode;
	private boolean empty;

	public String getUserSurname() {
		return userSurname;
	}

	public void setUserSurname(String userSurname) {
		this.userSurname = userSurname;
	}

	public String getUserFirstname() {
		return userFirstname;
	}

	public void setUserFirstname(String userFirstname) {
		this.userFirstname = userFirstname;
	}

	public String getUserIdentifier() {
		return userIdentifier;
	}

	public void setUserIdentifier(String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}

	public boolean isEmergencyManager() {
		return emergencyManager;
	}

	public void setEmergencyManager(boolean emergencyManager) {
		this.emergencyManager = emergencyManager;
	}

	public short getUserType() {
		return userType;
	}

	public void setUserType(short userType) {
		this.userType = userType;
	}

	public Date getEnterTime() {
		return enterTime;
	}

	public void setEnterTime(Date enterTime) {
		this.enterTime = enterTime;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAssemblyPointName() {
		return assemblyPointName;
	}

	public void setAssemblyPointName(String assemblyPointName) {
		this.assemblyPointName = assemblyPointName;
	}

	public long getEvacuationDate() {
		return evacuationDate;
	}

	public void setEvacuationDate(long evacuationDate) {
		this.evacuationDate = evacuationDate;
	}

	public String getXptName() {
		return xptName;
	}

	public void setXptName(String xptName) {
		this.xptName = xptName;
	}

	public int getExceptCode() {
		return exceptCode;
	}

	public void setExceptCode(int exceptCode) {
		this.exceptCode = exceptCode;
	}

	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}
}
