// Stand-in for axs.wsm.beans.TransactionUtils of the maker's library, outside this project: the transaction property that flags each transaction type.
package axs.wsm.beans;

public class TransactionUtils {

	private TransactionUtils() {
	}

	public static String getTransactionTypeProperty(byte transactionType) {
		return transactionType < 0 ? null : "transactionType" + transactionType;
	}
}
