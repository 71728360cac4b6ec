// Stand-in for axs.wsm.beans.CompanyBean of the maker's library, outside this project: a company.
package axs.wsm.beans;

public class CompanyBean extends ExtCoreBean {

	private String PIVA;

	public String getPIVA() {
		return PIVA;
	}

	public void setPIVA(String PIVA) {
		this.PIVA = PIVA;
	}
}
