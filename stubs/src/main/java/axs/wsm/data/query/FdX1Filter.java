// Stand-in for axs.wsm.data.query.FdX1Filter of the maker's library, outside this project.
package axs.wsm.data.query;

public class FdX1Filter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	public FdX1Filter() {
		super((short) 60);
	}


}
