// Stand-in for axs.wsm.data.query.KeywatcherKeyFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class KeywatcherKeyFilter extends Filter {

	private static final long serialVersionUID = 1L;

	public KeywatcherKeyFilter() {
		super((short) 154);
	}


}
