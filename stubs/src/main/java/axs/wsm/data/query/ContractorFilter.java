// Stand-in for axs.wsm.data.query.ContractorFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class ContractorFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private Integer[] companies;
	private int contractor;
	private int selfReference;

	public ContractorFilter() {
		super((short) 144);
	}

	public Integer[] getCompanies() {
		return companies;
	}

	public void setCompanies(Integer[] companies) {
		this.companies = companies;
	}

	public int getContractor() {
		return contractor;
	}

	public void setContractor(int contractor) {
		this.contractor = contractor;
	}

	public int getSelfReference() {
		return selfReference;
	}

	public void setSelfReference(int selfReference) {
		this.selfReference = selfReference;
	}
}
