// Stand-in for axs.util.time.YearMonthDay of the maker's library, outside this project.
package axs.util.time;

public class YearMonthDay {
}
