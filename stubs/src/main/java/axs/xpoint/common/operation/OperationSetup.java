// Stand-in for axs.xpoint.common.operation.OperationSetup, the setup of a terminal operation bound to a transaction.
package axs.xpoint.common.operation;

public class OperationSetup {

	private final TransactionlessSetup transactionless = new TransactionlessSetup();

	public TransactionlessSetup withoutTransaction() {
		return transactionless;
	}
}
