// Stand-in for axs.wsm.data.query.HidRP10ReaderFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class HidRP10ReaderFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public HidRP10ReaderFilter() {
		super((short) 100);
	}


}
