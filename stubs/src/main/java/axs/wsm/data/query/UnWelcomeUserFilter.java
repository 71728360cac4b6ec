// Stand-in for axs.wsm.data.query.UnWelcomeUserFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class UnWelcomeUserFilter extends Filter {

	private static final long serialVersionUID = 1L;
	private int userBeanId;

	public UnWelcomeUserFilter() {
		super((short) 175);
	}

	public int getUserBeanId() {
		return userBeanId;
	}

	public void setUserBeanId(int userBeanId) {
		this.userBeanId = userBeanId;
	}
}
