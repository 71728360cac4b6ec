// Stand-in for axs.util.TraxDateType of the maker's library, outside this project.
package axs.util;

public class TraxDateType {
}
