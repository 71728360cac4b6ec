// Stand-in for axs.wsm.descriptor.VisitableUserDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class VisitableUserDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private String firstName;
	private String lastName;
	private String identifier;

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
}
