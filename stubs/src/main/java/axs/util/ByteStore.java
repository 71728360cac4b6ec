// Stand-in for axs.util.ByteStore of the maker's library, outside this project.
package axs.util;

public class ByteStore {
}
