// Stand-in for axs.utilities.reflection.MethodExecutor of the maker's library, outside this project.
package axs.utilities.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodExecutor {

	public static Object exec(Object target, String methodName) throws Throwable {
		Method method = findMethod(target.getClass(), methodName);
		method.setAccessible(true);
		try {
			return method.invoke(target);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private static Method findMethod(Class<?> c, String methodName) throws NoSuchMethodException {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			for (Method m : k.getDeclaredMethods()) {
				if (m.getName().equals(methodName) && m.getParameterTypes().length == 0) return m;
			}
		}
		throw new NoSuchMethodException(c.getName() + "." + methodName + "()");
	}
}
