// Stand-in for axs.util.UnsignedShort of the maker's library, outside this project.
package axs.util;

public class UnsignedShort {
}
