// Stand-in for axs.db.types.SerialPrinterConfiguration of the maker's library, outside this project.
package axs.db.types;

public class SerialPrinterConfiguration {
}
