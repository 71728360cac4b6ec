// Stand-in for axs.util.StringType of the maker's library, outside this project.
package axs.util;

public class StringType {
}
