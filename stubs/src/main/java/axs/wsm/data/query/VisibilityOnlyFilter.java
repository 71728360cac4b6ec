// Stand-in for axs.wsm.data.query.VisibilityOnlyFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class VisibilityOnlyFilter extends Filter {

	private static final long serialVersionUID = 1L;

	public VisibilityOnlyFilter() {
		super((short) 180);
	}


}
