// Stand-in for axs.db.types.Union of the maker's library, outside this project: the variant parameter of an alarm, kept as raw bytes.
package axs.db.types;

import java.io.Serializable;

public class Union implements Serializable {

	private static final long serialVersionUID = 1L;

	private final byte[] data;

	public Union(byte[] data) {
		this.data = data;
	}

	public int[] getIntArray() {
		int[] result = new int[data.length / 4];
		for (int i = 0; i < result.length; i++) {
			int p = i * 4;
			result[i] = (data[p] << 24 & 0xFF000000) | (data[p + 1] << 16 & 0xFF0000) | (data[p + 2] << 8 & 0xFF00) | (data[p + 3] & 0xFF);
		}
		return result;
	}
}
