// Stand-in for axs.wsm.data.query.FdRioFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdRioFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdRioFilter() {
		super((short) 115);
	}


}
