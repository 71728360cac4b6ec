// Stand-in for axs.util.TraxTimeType of the maker's library, outside this project.
package axs.util;

public class TraxTimeType {
}
