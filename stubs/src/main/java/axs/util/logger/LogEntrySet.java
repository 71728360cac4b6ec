// Stand-in for axs.util.logger.LogEntrySet of the maker's library, outside this project.
package axs.util.logger;

public class LogEntrySet {
}
