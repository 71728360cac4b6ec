// Stand-in for axs.wsm.data.query.KeywatcherUserFilter of the maker's library, outside this project.
package axs.wsm.data.query;

public class KeywatcherUserFilter extends Filter {

	private static final long serialVersionUID = 1L;
	private int keyWatcherId;
	private int userId;

	public KeywatcherUserFilter() {
		super((short) 155);
	}

	public int getKeyWatcherId() {
		return keyWatcherId;
	}

	public void setKeyWatcherId(int keyWatcherId) {
		this.keyWatcherId = keyWatcherId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
