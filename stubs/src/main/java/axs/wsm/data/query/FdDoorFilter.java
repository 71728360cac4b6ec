// Stand-in for axs.wsm.data.query.FdDoorFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdDoorFilter extends ReaderFilter {

	private static final long serialVersionUID = 1L;

	public FdDoorFilter() {
		super((short) 73);
	}


}
