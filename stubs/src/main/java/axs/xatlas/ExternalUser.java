// Stand-in for axs.xatlas.ExternalUser, an entity of the AXS server that criteria queries name: the properties of its bean.
package axs.xatlas;

public class ExternalUser {

	private int id;
	private String identifier;
	private String lastname;
	private String firstname;
	private String email;
	private boolean enabled;

	public int getId() {
		return id;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getLastname() {
		return lastname;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getEmail() {
		return email;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
