// Stand-in for axs.util.classloader.ClassUtils of the maker's library, outside this project.
package axs.util.classloader;

public class ClassUtils {
}
