// Stand-in for axs.wsm.data.query.ProfileFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class ProfileFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String name;

	public ProfileFilter() {
		super((short) 166);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
