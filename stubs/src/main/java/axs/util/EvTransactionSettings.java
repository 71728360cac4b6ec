// Stand-in for axs.util.EvTransactionSettings of the maker's library, outside this project.
package axs.util;

public class EvTransactionSettings {
}
