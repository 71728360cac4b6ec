// Stand-in for axs.wsm.beans.ExtKeywatcherKeyBean of the maker's library, outside this project.
package axs.wsm.beans;

import axs.util.Key;

public class ExtKeywatcherKeyBean extends ExtCoreBean {

	private int keyNumber;
	private Key key;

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
}
