// Stand-in for axs.util.classloader.ClassUtils of the maker's library, outside this project.
package axs.util.classloader;

public class ClassUtils {

	public static Class<?> forName(String name) throws ClassNotFoundException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return Class.forName(name, true, loader != null ? loader : ClassUtils.class.getClassLoader());
	}
}
