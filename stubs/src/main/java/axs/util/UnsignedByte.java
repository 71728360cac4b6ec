// Stand-in for axs.util.UnsignedByte of the maker's library, outside this project: a terminal property holding an unsigned byte within a range.
package axs.util;

import java.io.Serializable;

public class UnsignedByte implements Serializable {

	private static final long serialVersionUID = 1L;

	public final int min;
	public final int max;
	public final boolean readonly;
	private short val;

	public UnsignedByte(short val, int min, int max, boolean readonly) {
		this.val = val;
		this.min = min;
		this.max = max;
		this.readonly = readonly;
	}

	public short getVal() {
		return val;
	}

	public void setVal(short val) {
		if (val < min || val > max) {
			throw new IllegalArgumentException("Value " + val + " out of range [" + min + ", " + max + "]");
		}
		this.val = val;
	}
}
