// Stand-in for axs.interfaces.local.support.TransactionSetup of the maker's library, outside this project.
package axs.interfaces.local.support;

public class TransactionSetup {
}
