// Stand-in for axs.util.file.MethodUtils of the maker's library, outside this project.
package axs.util.file;

public class MethodUtils {
}
