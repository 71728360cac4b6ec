// Stand-in for axs.wsm.beans.ExtKeywatcherUserBean of the maker's library, outside this project: the keys a user may take from a key-watcher cabinet.
package axs.wsm.beans;

import java.util.BitSet;

public class ExtKeywatcherUserBean extends ExtCoreBean {

	private int keywatcherId;
	private int userId;
	private BitSet authorization;

	public int getKeywatcherId() {
		return keywatcherId;
	}

	public void setKeywatcherId(int keywatcherId) {
		this.keywatcherId = keywatcherId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public BitSet getAuthorization() {
		return authorization;
	}

	public void setAuthorization(BitSet authorization) {
		this.authorization = authorization;
	}
}
