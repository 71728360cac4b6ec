// Stand-in for axs.util.AxsCalendar of the maker's library, outside this project.
package axs.util;

public class AxsCalendar {
}
