// Stand-in for axs.utilities.reflection.MethodExecutor of the maker's library, outside this project.
package axs.utilities.reflection;

public class MethodExecutor {
}
