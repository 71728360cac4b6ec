// Stand-in for axs.wsm.data.query.FdWb02Filter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdWb02Filter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdWb02Filter() {
		super((short) 93);
	}


}
