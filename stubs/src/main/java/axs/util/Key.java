// Stand-in for axs.util.Key of the maker's library, outside this project: a key held in a key-watcher cabinet, by its slot number.
package axs.util;

import java.io.Serializable;

public class Key implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int number;

	public Key(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}
}
