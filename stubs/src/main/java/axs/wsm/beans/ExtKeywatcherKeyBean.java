// Stand-in for axs.wsm.beans.ExtKeywatcherKeyBean of the maker's library, outside this project: a key of a key-watcher cabinet.
package axs.wsm.beans;

import axs.util.Key;

public class ExtKeywatcherKeyBean extends ExtCoreBean implements IKeywatcherKey {

	private int keyNumber;
	private Key key;
	private int keywatcherId;
	private String extraName;
	private int access;
	private int secureReturn;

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

	public String getExtraName() {
		return extraName;
	}

	public void setExtraName(String extraName) {
		this.extraName = extraName;
	}

	public int getAccess() {
		return access;
	}

	public void setAccess(int access) {
		this.access = access;
	}

	public int getSecureReturn() {
		return secureReturn;
	}

	public void setSecureReturn(int secureReturn) {
		this.secureReturn = secureReturn;
	}
}
