// Stand-in for axs.wsm.descriptor.TransactionTypeDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class TransactionTypeDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

	private byte transactionTypeMask;

	public byte getTransactionTypeMask() {
		return transactionTypeMask;
	}

	public void setTransactionTypeMask(byte transactionTypeMask) {
		this.transactionTypeMask = transactionTypeMask;
	}
}
