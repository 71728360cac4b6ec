// Stand-in for axs.wsm.data.query.PresencesZoneFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class PresencesZoneFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private boolean allCompanies;
	private boolean allSites;
	private int[] userId = new int[0];

	public PresencesZoneFilter() {
		super((short) 21);
	}

	public boolean isAllCompanies() {
		return allCompanies;
	}

	public void setAllCompanies(boolean allCompanies) {
		this.allCompanies = allCompanies;
	}

	public boolean isAllSites() {
		return allSites;
	}

	public void setAllSites(boolean allSites) {
		this.allSites = allSites;
	}

	public int[] getUserId() {
		return userId;
	}

	public void setUserId(int[] userId) {
		this.userId = userId;
	}
}
