// Stand-in for axs.wsm.data.query.SystemUserGroupFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class SystemUserGroupFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private int userPoolId;
	private short[] userTypes;

	public SystemUserGroupFilter() {
		super((short) 172);
	}

	public int getUserPoolId() {
		return userPoolId;
	}

	public void setUserPoolId(int userPoolId) {
		this.userPoolId = userPoolId;
	}

	public short[] getUserTypes() {
		return userTypes;
	}

	public void setUserTypes(short[] userTypes) {
		this.userTypes = userTypes;
	}
}
