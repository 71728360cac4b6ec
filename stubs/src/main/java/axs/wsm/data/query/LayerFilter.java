// Stand-in for axs.wsm.data.query.LayerFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class LayerFilter extends Filter {

	private static final long serialVersionUID = 1L;

	private String name;

	public LayerFilter() {
		super((short) 156);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
