// Stand-in for axs.wsm.beans.ExtKeywatcherUserBean of the maker's library, outside this project: the keys a user may take from a key-watcher cabinet.
package axs.wsm.beans;

import axs.db.types.CardKey;
import axs.db.util.HugeBitSet;

import java.util.BitSet;

public class ExtKeywatcherUserBean extends ExtCoreBean {

	private int keywatcherId;
	private int userId;
	private HugeBitSet authorization;
	private int kwUserId;
	private short kwUserPin;
	private CardKey cardKey;
	private int multiKeyCount = 1;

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

	public HugeBitSet getAuthorization() {
		return authorization;
	}

	public void setAuthorization(HugeBitSet authorization) {
		this.authorization = authorization;
	}

	public int getKwUserId() {
		return kwUserId;
	}

	public void setKwUserId(int kwUserId) {
		this.kwUserId = kwUserId;
	}

	public short getKwUserPin() {
		return kwUserPin;
	}

	public void setKwUserPin(short kwUserPin) {
		this.kwUserPin = kwUserPin;
	}

	public CardKey getCardKey() {
		return cardKey;
	}

	public void setCardKey(CardKey cardKey) {
		this.cardKey = cardKey;
	}

	public int getMultiKeyCount() {
		return multiKeyCount;
	}

	public void setMultiKeyCount(int multiKeyCount) {
		this.multiKeyCount = multiKeyCount;
	}
}
