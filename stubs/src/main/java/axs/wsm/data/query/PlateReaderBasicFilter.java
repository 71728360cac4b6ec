// Stand-in for axs.wsm.data.query.PlateReaderBasicFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class PlateReaderBasicFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public PlateReaderBasicFilter() {
		super((short) 131);
	}


}
