// Stand-in for com.excelsior.xFunction.Pointer of the Excelsior xFunction native-call library, outside this project.
package com.excelsior.xFunction;

import java.lang.reflect.Array;

public class Pointer extends Argument {

	Pointer(String type, Object value) {
		super(type, value);
	}

	public static Pointer create(String type) {
		return new Pointer(type, null);
	}

	public Object deref() {
		return value;
	}

	public Object createArray(int length) {
		Class<?> component = value != null && value.getClass().isArray() ? value.getClass().getComponentType() : componentOf(getType());
		Object result = Array.newInstance(component, length);
		if (value != null && value.getClass().isArray()) {
			System.arraycopy(value, 0, result, 0, Math.min(length, Array.getLength(value)));
		}
		return result;
	}

	private static Class<?> componentOf(String type) {
		String base = type.substring(0, type.length() - 1).trim();
		if (base.equals("short")) return short.class;
		if (base.equals("int")) return int.class;
		if (base.equals("char")) return char.class;
		if (base.equals("byte")) return byte.class;
		if (base.equals("long")) return long.class;
		return Object.class;
	}
}
