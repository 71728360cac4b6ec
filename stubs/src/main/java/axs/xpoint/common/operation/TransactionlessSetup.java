// Stand-in for axs.xpoint.common.operation.TransactionlessSetup, the setup of a terminal operation with no transaction.
package axs.xpoint.common.operation;

public class TransactionlessSetup {
}
