// Stand-in for axs.wsm.beans.ExternalUserBean of the maker's library, outside this project: an external worker.
package axs.wsm.beans;

public class ExternalUserBean extends VisitableUserBean {

	private int externalCompany;

	public int getExternalCompany() {
		return externalCompany;
	}

	public void setExternalCompany(int externalCompany) {
		this.externalCompany = externalCompany;
	}
}
