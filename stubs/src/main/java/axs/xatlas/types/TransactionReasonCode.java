// Stand-in for axs.xatlas.types.TransactionReasonCode, the reason code given with a transaction.
package axs.xatlas.types;

import java.io.Serializable;

public class TransactionReasonCode implements Serializable {

	private static final long serialVersionUID = 1L;

	private int reasonCode;

	public int getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(int reasonCode) {
		this.reasonCode = reasonCode;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TransactionReasonCode && ((TransactionReasonCode) o).reasonCode == reasonCode;
	}

	@Override
	public int hashCode() {
		return reasonCode;
	}

	@Override
	public String toString() {
		return String.valueOf(reasonCode);
	}
}
