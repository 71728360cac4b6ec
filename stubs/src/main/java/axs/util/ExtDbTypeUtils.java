// Stand-in for axs.util.ExtDbTypeUtils of the maker's library, outside this project.
package axs.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ExtDbTypeUtils {

	public static void copy(ExtDbType source, ExtDbType target) {
		if (source.getClass() != target.getClass()) {
			throw new IllegalArgumentException("Cannot copy " + source.getClass().getName() + " into " + target.getClass().getName());
		}
		for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) continue;
				try {
					field.setAccessible(true);
					field.set(target, copyValue(field.get(source)));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private static Object copyValue(Object value) {
		if (value == null || !value.getClass().isArray()) return value;
		int length = Array.getLength(value);
		Object copy = Array.newInstance(value.getClass().getComponentType(), length);
		System.arraycopy(value, 0, copy, 0, length);
		return copy;
	}
}
