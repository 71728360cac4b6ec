// Stand-in for axs.wsm.data.query.NameOrderedFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class NameOrderedFilter extends Filter {

	private static final long serialVersionUID = 1L;

	public NameOrderedFilter() {
		super((short) 160);
	}


}
