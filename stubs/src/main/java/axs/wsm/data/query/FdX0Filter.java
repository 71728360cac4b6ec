// Stand-in for axs.wsm.data.query.FdX0Filter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdX0Filter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdX0Filter() {
		super((short) 72);
	}


}
