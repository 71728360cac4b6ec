// Stand-in for axs.wsm.data.query.AR40sReaderFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class AR40sReaderFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public AR40sReaderFilter() {
		super((short) 104);
	}


}
