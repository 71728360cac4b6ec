// Stand-in for axs.wsm.beans.TransactionTypeBean of the maker's library, outside this project: a transaction type and the mask of its kinds.
package axs.wsm.beans;

import axs.util.TransactionMask;

public class TransactionTypeBean extends ExtCoreBean {

	private TransactionMask transactionMask = new TransactionMask();
	private String kind;

	public TransactionMask getTransactionMask() {
		return transactionMask;
	}

	public void setTransactionMask(TransactionMask transactionMask) {
		this.transactionMask = transactionMask;
	}

	public byte getTransactionTypeMask() {
		return transactionMask == null ? 0 : transactionMask.getTransactionType();
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}
}
