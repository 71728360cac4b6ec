// Stand-in for axs.wsm.beans.UserPoolBean of the maker's library, outside this project: a pool of users.
package axs.wsm.beans;

public class UserPoolBean extends ExtCoreBean {

	public UserPoolBean() {
		setType((short) 223);
	}
}
