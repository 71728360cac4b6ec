// Stand-in for axs.wsm.data.query.FdRalFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdRalFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdRalFilter() {
		super((short) 94);
	}


}
