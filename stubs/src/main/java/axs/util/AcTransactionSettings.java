// Stand-in for axs.util.AcTransactionSettings of the maker's library, outside this project.
package axs.util;

public class AcTransactionSettings {
}
