// Stand-in for axs.util.ConnectionLogicSettings of the maker's library, outside this project.
package axs.util;

public class ConnectionLogicSettings {
}
