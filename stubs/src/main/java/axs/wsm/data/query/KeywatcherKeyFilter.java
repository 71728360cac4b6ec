// Stand-in for axs.wsm.data.query.KeywatcherKeyFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class KeywatcherKeyFilter extends Filter {

	private static final long serialVersionUID = 1L;
	private int keyWatcherId;

	public KeywatcherKeyFilter() {
		super((short) 154);
	}

	public int getKeyWatcherId() {
		return keyWatcherId;
	}

	public void setKeyWatcherId(int keyWatcherId) {
		this.keyWatcherId = keyWatcherId;
	}
}
