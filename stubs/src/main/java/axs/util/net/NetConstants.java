// Stand-in for axs.util.net.NetConstants of the maker's library, outside this project.
package axs.util.net;

public class NetConstants {
}
