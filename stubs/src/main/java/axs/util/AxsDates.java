// Stand-in for axs.util.AxsDates of the maker's library, outside this project.
package axs.util;

public class AxsDates {
}
