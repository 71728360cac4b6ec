// Stand-in for axs.wsm.beans.HumanUserBean of the maker's library, outside this project: a person known to the plant.
package axs.wsm.beans;

public class HumanUserBean extends ExtCoreBean {

	private String email;
	private String lastname;
	private String firstname;
	private String identifier;
	private int[] userCards;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public int[] getUserCards() {
		return userCards == null ? new int[0] : userCards;
	}

	public void setUserCards(int[] userCards) {
		this.userCards = userCards;
	}
}
