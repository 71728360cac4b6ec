// Stand-in for axs.wsm.data.query.FalconPlateReaderFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FalconPlateReaderFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FalconPlateReaderFilter() {
		super((short) 132);
	}


}
