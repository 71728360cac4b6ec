// Stand-in for axs.wsm.beans.ParticipantBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ParticipantBean extends ExtCoreBean {

	private String society;
	private int[] userCards;
	private String lastname;
	private String firstname;
	private String email;
	private String mobileTelephone;
	private boolean allowed;

	public String getSociety() {
		return society;
	}

	public void setSociety(String society) {
		this.society = society;
	}

	public int[] getUserCards() {
		return userCards;
	}

	public void setUserCards(int[] userCards) {
		this.userCards = userCards;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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
