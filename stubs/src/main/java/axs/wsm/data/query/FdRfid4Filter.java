// Stand-in for axs.wsm.data.query.FdRfid4Filter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdRfid4Filter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdRfid4Filter() {
		super((short) 105);
	}


}
