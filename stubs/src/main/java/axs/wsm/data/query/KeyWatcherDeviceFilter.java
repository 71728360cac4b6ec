// Stand-in for axs.wsm.data.query.KeyWatcherDeviceFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class KeyWatcherDeviceFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private int userCriterion;

	public KeyWatcherDeviceFilter() {
		super((short) 153);
	}

	public int getUserCriterion() {
		return userCriterion;
	}

	public void setUserCriterion(int userCriterion) {
		this.userCriterion = userCriterion;
	}
}
