// Stand-in for axs.wsm.data.query.FdAxRfFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdAxRfFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdAxRfFilter() {
		super((short) 77);
	}


}
