// Stand-in for axs.wsm.data.query.TicklerFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class TicklerFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private short userType;

	public TicklerFilter() {
		super((short) 173);
		setBeanType((short) 150);
	}

	public short getUserType() {
		return userType;
	}

	public void setUserType(short userType) {
		this.userType = userType;
	}
}
