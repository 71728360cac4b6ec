// Stand-in for axs.wsm.data.query.VisibilityFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class VisibilityFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String name;

	public VisibilityFilter() {
		super((short) 179);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
