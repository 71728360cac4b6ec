// Stand-in for axs.wsm.beans.ParticipantBean of the maker's library, outside this project: a meeting participant.
package axs.wsm.beans;

public class ParticipantBean extends SystemUserBean {

	private String society;
	private String mobileTelephone;
	private boolean allowed;

	public String getSociety() {
		return society;
	}

	public void setSociety(String society) {
		this.society = society;
	}

	public String getMobileTelephone() {
		return mobileTelephone;
	}

	public void setMobileTelephone(String mobileTelephone) {
		this.mobileTelephone = mobileTelephone;
	}

	public boolean isAllowed() {
		return allowed;
	}

	public void setAllowed(boolean allowed) {
		this.allowed = allowed;
	}
}
