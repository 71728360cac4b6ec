// Stand-in for axs.util.ByteStore of the maker's library, outside this project: a byte buffer read field by field (big-endian ints, 16-bit chars).
package axs.util;

import java.io.Serializable;

public class ByteStore implements Serializable {

	private static final long serialVersionUID = 1L;

	private final byte[] b;
	private int pos;

	public ByteStore(int size) {
		b = new byte[size];
	}

	public ByteStore(byte[] buf) {
		b = buf;
	}

	public byte[] array() {
		return b;
	}

	public int getInt() {
		return (b[pos++] << 24 & 0xFF000000) | (b[pos++] << 16 & 0xFF0000) | (b[pos++] << 8 & 0xFF00) | (b[pos++] & 0xFF);
	}

	public String getString(int len) {
		boolean trim = true;
		StringBuilder sb = new StringBuilder(len);
		for (int i = 0; i < len; i++) {
			char c = (char) ((b[pos++] << 8 & 0xFF00) | (b[pos++] & 0xFF));
			if (c == '\0') trim = false;
			if (trim) sb.append(c);
		}
		return sb.toString();
	}
}
