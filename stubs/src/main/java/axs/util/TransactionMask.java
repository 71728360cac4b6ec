// Stand-in for axs.util.TransactionMask of the maker's library, outside this project: a bit mask of transaction types (bit 0 access control, 1 time and attendance, 2 canteen, 3-7 custom).
package axs.util;

import java.io.Serializable;

public class TransactionMask implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final int ACCESS_CONTROL = 0;

	private byte mask;

	public TransactionMask() {
	}

	public TransactionMask(byte mask) {
		this.mask = mask;
	}

	public byte getTransactionType() {
		return mask;
	}

	public void setTransactionType(byte type, boolean on) {
		mask = (byte) TextUtils.setBit(mask, type, on);
	}

	public boolean isAccessControl() {
		return TextUtils.getBit(mask, ACCESS_CONTROL);
	}
}
