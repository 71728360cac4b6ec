// Stand-in for axs.util.TraxLikeType of the maker's library, outside this project.
package axs.util;

public class TraxLikeType {
}
