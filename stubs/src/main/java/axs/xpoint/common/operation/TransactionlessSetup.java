// Stand-in for axs.xpoint.common.operation.TransactionlessSetup of the maker's library, outside this project.
package axs.xpoint.common.operation;

public class TransactionlessSetup {
}
