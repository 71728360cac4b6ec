// Stand-in for axs.wsm.beans.UnWelcomeUserBean of the maker's library, outside this project: a person on a black or grey list.
package axs.wsm.beans;

public class UnWelcomeUserBean extends SystemUserBean {

	private String listType;
	private String surname;
	private String firstName;

	public String getListType() {
		return listType;
	}

	public void setListType(String listType) {
		this.listType = listType;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
}
