// Stand-in for axs.wsm.data.query.ExtCompanyFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class ExtCompanyFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private boolean allCompanies;
	private String PIVA;

	public ExtCompanyFilter() {
		super((short) 146);
	}

	public boolean isAllCompanies() {
		return allCompanies;
	}

	public void setAllCompanies(boolean allCompanies) {
		this.allCompanies = allCompanies;
	}

	public String getPIVA() {
		return PIVA;
	}

	public void setPIVA(String PIVA) {
		this.PIVA = PIVA;
	}
}
