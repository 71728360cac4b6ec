// Stand-in for axs.wsm.data.query.SiteFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class SiteFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private boolean allSites;

	public SiteFilter() {
		super((short) 168);
	}

	public boolean isAllSites() {
		return allSites;
	}

	public void setAllSites(boolean allSites) {
		this.allSites = allSites;
	}
}
