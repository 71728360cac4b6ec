// Stand-in for axs.util.RS485LinkSettings of the maker's library, outside this project.
package axs.util;

public class RS485LinkSettings {
}
