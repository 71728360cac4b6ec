// Stand-in for axs.wsm.beans.ExtZoneBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtZoneBean extends ExtAxsBean {

	private int apbGroupId;

	public int getApbGroupId() {
		return apbGroupId;
	}

	public void setApbGroupId(int apbGroupId) {
		this.apbGroupId = apbGroupId;
	}
}
