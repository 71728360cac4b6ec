// Stand-in for axs.util.TaTransactionSettings of the maker's library, outside this project.
package axs.util;

public class TaTransactionSettings {
}
