// Stand-in for axs.util.TcpLinkSettings of the maker's library, outside this project.
package axs.util;

public class TcpLinkSettings {
}
