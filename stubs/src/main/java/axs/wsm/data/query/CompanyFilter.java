// Stand-in for axs.wsm.data.query.CompanyFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class CompanyFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private boolean allCompanies;
	private String name;
	private String PIVA;

	public CompanyFilter() {
		super((short) 141);
	}

	public boolean isAllCompanies() {
		return allCompanies;
	}

	public void setAllCompanies(boolean allCompanies) {
		this.allCompanies = allCompanies;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPIVA() {
		return PIVA;
	}

	public void setPIVA(String PIVA) {
		this.PIVA = PIVA;
	}
}
