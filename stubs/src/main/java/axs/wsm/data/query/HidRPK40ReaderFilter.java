// Stand-in for axs.wsm.data.query.HidRPK40ReaderFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class HidRPK40ReaderFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public HidRPK40ReaderFilter() {
		super((short) 101);
	}


}
