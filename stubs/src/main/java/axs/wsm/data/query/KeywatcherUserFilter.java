// Stand-in for axs.wsm.data.query.KeywatcherUserFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class KeywatcherUserFilter extends Filter {

	private static final long serialVersionUID = 1L;

	public KeywatcherUserFilter() {
		super((short) 155);
	}


}
