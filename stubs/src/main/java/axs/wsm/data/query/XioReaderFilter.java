// Stand-in for axs.wsm.data.query.XioReaderFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class XioReaderFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public XioReaderFilter() {
		super((short) 112);
	}


}
