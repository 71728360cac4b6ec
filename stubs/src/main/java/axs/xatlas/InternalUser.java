// Stand-in for axs.xatlas.InternalUser, an entity of the AXS server that criteria queries name: the properties they name.
package axs.xatlas;

import java.util.Date;

public class InternalUser {

	private int id;
	private String identifier;
	private String lastname;
	private String firstname;
	private boolean enabled;
	private Date validityStart;
	private Date validityEnd;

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

	public boolean isEnabled() {
		return enabled;
	}

	public Date getValidityStart() {
		return validityStart;
	}

	public Date getValidityEnd() {
		return validityEnd;
	}
}
