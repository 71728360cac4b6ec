// Stand-in for axs.util.time.TimeDelta of the maker's library, outside this project.
package axs.util.time;

public class TimeDelta {
}
