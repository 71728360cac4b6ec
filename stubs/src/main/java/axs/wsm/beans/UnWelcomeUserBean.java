// Stand-in for axs.wsm.beans.UnWelcomeUserBean of the maker's library, outside this project: a person on a black or grey list.
package axs.wsm.beans;

public class UnWelcomeUserBean extends SystemUserBean {

	private byte listType;
	private String surname;
	private String firstName;

	public byte getListType() {
		return listType;
	}

	public void setListType(byte listType) {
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
