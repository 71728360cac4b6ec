// Stand-in for axs.xatlas.types.TransactionReasonCode of the maker's library, outside this project.
package axs.xatlas.types;

public class TransactionReasonCode {
}
