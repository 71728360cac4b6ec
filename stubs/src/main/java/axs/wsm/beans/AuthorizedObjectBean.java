// Stand-in for axs.wsm.beans.AuthorizedObjectBean of the maker's library, outside this project: an object with an allowed flag.
package axs.wsm.beans;

public class AuthorizedObjectBean extends ExtCoreBean {

	private boolean allowed;

	public boolean isAllowed() {
		return allowed;
	}

	public void setAllowed(boolean allowed) {
		this.allowed = allowed;
	}
}
