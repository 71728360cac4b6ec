// Stand-in for axs.util.TimeField of the maker's library, outside this project.
package axs.util;

public class TimeField {
}
