// Stand-in for axs.wsm.beans.ExtReasonBean of the maker's library, outside this project: a transaction reason.
package axs.wsm.beans;

import axs.util.TransactionMask;

public class ExtReasonBean extends ExtCoreBean {

	private int code;
	private TransactionMask transactionType;
	private int actionId;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public TransactionMask getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(TransactionMask transactionType) {
		this.transactionType = transactionType;
	}

	public int getActionId() {
		return actionId;
	}

	public void setActionId(int actionId) {
		this.actionId = actionId;
	}
}
