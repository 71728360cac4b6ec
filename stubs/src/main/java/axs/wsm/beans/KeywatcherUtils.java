// Stand-in for axs.wsm.beans.KeywatcherUtils of the maker's library, outside this project.
package axs.wsm.beans;

public class KeywatcherUtils {
}
