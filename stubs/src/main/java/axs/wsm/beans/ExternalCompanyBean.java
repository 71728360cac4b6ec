// Stand-in for axs.wsm.beans.ExternalCompanyBean of the maker's library, outside this project: an external company.
package axs.wsm.beans;

public class ExternalCompanyBean extends CompanyBean {

	private int[] companies;
	private int contractor;

	public int[] getCompanies() {
		return companies == null ? new int[0] : companies;
	}

	public void setCompanies(int[] companies) {
		this.companies = companies;
	}

	public int getContractor() {
		return contractor;
	}

	public void setContractor(int contractor) {
		this.contractor = contractor;
	}
}
