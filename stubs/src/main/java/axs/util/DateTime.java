// Stand-in for axs.util.DateTime of the maker's library, outside this project.
package axs.util;

public interface DateTime {
}
