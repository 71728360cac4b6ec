// Stand-in for axs.beans.NetUtils of the maker's library, outside this project.
package axs.beans;

public class NetUtils {
}
