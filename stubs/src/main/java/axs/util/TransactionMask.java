// Stand-in for axs.util.TransactionMask of the maker's library, outside this project.
package axs.util;

public class TransactionMask {
}
