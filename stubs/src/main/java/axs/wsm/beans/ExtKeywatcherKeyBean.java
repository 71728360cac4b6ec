// Stand-in for axs.wsm.beans.ExtKeywatcherKeyBean of the maker's library, outside this project: a key of a key-watcher cabinet.
package axs.wsm.beans;

import axs.util.Key;

public class ExtKeywatcherKeyBean extends ExtCoreBean implements IKeywatcherKey {

	private int keyNumber;
	private Key key;
	private int keywatcherId;

	public int getKeyNumber() {
		return keyNumber;
	}

	public void setKeyNumber(int keyNumber) {
		this.keyNumber = keyNumber;
	}

	public Key getKey() {
		return key;
	}

	public void setKey(Key key) {
		this.key = key;
	}

	public int getKeywatcherId() {
		return keywatcherId;
	}

	public void setKeywatcherId(int keywatcherId) {
		this.keywatcherId = keywatcherId;
	}
}
