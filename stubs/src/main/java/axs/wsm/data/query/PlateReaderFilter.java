// Stand-in for axs.wsm.data.query.PlateReaderFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class PlateReaderFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public PlateReaderFilter() {
		super((short) 90);
	}


}
