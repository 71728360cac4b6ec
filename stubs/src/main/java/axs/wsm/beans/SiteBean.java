// Stand-in for axs.wsm.beans.SiteBean of the maker's library, outside this project: a site of the plant.
package axs.wsm.beans;

public class SiteBean extends ExtAxsBean {

	private int siteType;

	public int getSiteType() {
		return siteType;
	}

	public void setSiteType(int siteType) {
		this.siteType = siteType;
	}
}
