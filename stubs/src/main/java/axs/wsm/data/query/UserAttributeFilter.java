// Stand-in for axs.wsm.data.query.UserAttributeFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class UserAttributeFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private int company;
	private boolean sortByIdAsc;
	private short userType;

	public UserAttributeFilter() {
		super((short) 176);
	}

	public int getCompany() {
		return company;
	}

	public void setCompany(int company) {
		this.company = company;
	}

	public boolean isSortByIdAsc() {
		return sortByIdAsc;
	}

	public void setSortByIdAsc(boolean sortByIdAsc) {
		this.sortByIdAsc = sortByIdAsc;
	}

	public short getUserType() {
		return userType;
	}

	public void setUserType(short userType) {
		this.userType = userType;
	}
}
