// Stand-in for axs.wsm.data.query.HidRKL55ReaderFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class HidRKL55ReaderFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public HidRKL55ReaderFilter() {
		super((short) 102);
	}


}
