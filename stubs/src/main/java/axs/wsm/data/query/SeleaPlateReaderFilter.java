// Stand-in for axs.wsm.data.query.SeleaPlateReaderFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class SeleaPlateReaderFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public SeleaPlateReaderFilter() {
		super((short) 135);
	}


}
