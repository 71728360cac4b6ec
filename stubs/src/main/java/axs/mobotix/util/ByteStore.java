// Stand-in for axs.mobotix.util.ByteStore of the maker's library, outside this project: a reusable frame buffer.
package axs.mobotix.util;

public class ByteStore {

	private final byte[] data;

	public ByteStore(int size) {
		data = new byte[size];
	}

	public byte[] array() {
		return data;
	}
}
