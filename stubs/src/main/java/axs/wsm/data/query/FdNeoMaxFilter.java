// Stand-in for axs.wsm.data.query.FdNeoMaxFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdNeoMaxFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdNeoMaxFilter() {
		super((short) 71);
	}


}
