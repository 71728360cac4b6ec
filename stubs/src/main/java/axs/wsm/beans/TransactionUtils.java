// Stand-in for axs.wsm.beans.TransactionUtils of the maker's library, outside this project.
package axs.wsm.beans;

public class TransactionUtils {
}
