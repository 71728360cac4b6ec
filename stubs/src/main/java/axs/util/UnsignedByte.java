// Stand-in for axs.util.UnsignedByte of the maker's library, outside this project.
package axs.util;

public class UnsignedByte {
}
