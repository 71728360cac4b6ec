// Stand-in for axs.utilities.strings.StringBuilder of the maker's library, outside this project.
package axs.utilities.strings;

public class StringBuilder {
}
