// Stand-in for axs.wsm.data.query.FdRfid5KFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdRfid5KFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdRfid5KFilter() {
		super((short) 103);
	}


}
