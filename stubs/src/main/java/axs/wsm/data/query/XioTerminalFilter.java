// Stand-in for axs.wsm.data.query.XioTerminalFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class XioTerminalFilter extends TerminalFilter {

	private static final long serialVersionUID = 1L;

	public XioTerminalFilter() {
		super((short) 113);
	}


}
