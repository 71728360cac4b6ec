// Stand-in for axs.util.PeriodicalTimerSettings of the maker's library, outside this project.
package axs.util;

public class PeriodicalTimerSettings {
}
