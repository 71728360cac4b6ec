// Stand-in for axs.wsm.data.query.KeyWatcherDeviceFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class KeyWatcherDeviceFilter extends Filter implements DisusedFilter {

	private static final long serialVersionUID = 1L;

	private int userCriterion;
	private int userId;
	private DisusedPolicy disusedPolicy = DisusedPolicy.DISUSED_DONT_CARE;

	public KeyWatcherDeviceFilter() {
		super((short) 153);
		setBeanType((short) 103);
	}

	public int getUserCriterion() {
		return userCriterion;
	}

	public void setUserCriterion(int userCriterion) {
		this.userCriterion = userCriterion;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public DisusedPolicy getDisusedPolicy() {
		return disusedPolicy;
	}

	public void setDisusedPolicy(DisusedPolicy disusedPolicy) {
		this.disusedPolicy = disusedPolicy;
	}
}
