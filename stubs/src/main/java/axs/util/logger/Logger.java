// Stand-in for axs.util.logger.Logger of the maker's library, outside this project.
package axs.util.logger;

public class Logger {
}
