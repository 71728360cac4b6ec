// Stand-in for axs.wsm.data.query.FdRfid4KFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdRfid4KFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdRfid4KFilter() {
		super((short) 81);
	}


}
