// Stand-in for axs.wsm.data.query.FdRfid5Filter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdRfid5Filter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdRfid5Filter() {
		super((short) 106);
	}


}
