// Stand-in for axs.util.Key of the maker's library, outside this project.
package axs.util;

public class Key {
}
