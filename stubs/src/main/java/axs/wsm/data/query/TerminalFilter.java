// Stand-in for axs.wsm.data.query.TerminalFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class TerminalFilter extends DeviceFilter {

	private static final long serialVersionUID = 1L;

	public TerminalFilter() {
		this((short) 59);
	}

	protected TerminalFilter(short filterType) {
		super(filterType);
	}


}
