// Stand-in for axs.db.util.HugeBitSet of the maker's library, outside this project.
package axs.db.util;

public class HugeBitSet {
}
