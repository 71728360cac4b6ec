// Stand-in for axs.util.net.NetConstants of the maker's library, outside this project: network defaults.
package axs.util.net;

public class NetConstants {

	public static final int[] DEFAULT_PORT = { 1099, 1199 };
}
