// Stand-in for axs.util.file.MethodUtils of the maker's library, outside this project.
package axs.util.file;

import java.lang.reflect.InvocationTargetException;

public class MethodUtils {

	public static Object invoke(Object target, String methodName) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		return target.getClass().getMethod(methodName).invoke(target);
	}
}
