// Stand-in for axs.wsm.beans.VisitableUserBean of the maker's library, outside this project: a user who may receive visits.
package axs.wsm.beans;

public class VisitableUserBean extends SystemUserBean {

	private boolean allowed;

	public boolean isAllowed() {
		return allowed;
	}

	public void setAllowed(boolean allowed) {
		this.allowed = allowed;
	}
}
