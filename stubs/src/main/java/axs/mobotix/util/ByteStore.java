// Stand-in for axs.mobotix.util.ByteStore of the maker's library, outside this project.
package axs.mobotix.util;

public class ByteStore {
}
