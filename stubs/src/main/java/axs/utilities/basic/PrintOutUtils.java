// Stand-in for axs.utilities.basic.PrintOutUtils of the maker's library, outside this project.
package axs.utilities.basic;

public class PrintOutUtils {
}
