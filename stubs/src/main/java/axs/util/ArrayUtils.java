// Stand-in for axs.util.ArrayUtils of the maker's library, outside this project.
package axs.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class ArrayUtils {

	public static String printArray(Object array) {
		return printArray(array, ", ");
	}

	public static String printArray(Object array, String separator) {
		if (array == null) return "null";
		if (!array.getClass().isArray()) return String.valueOf(array);
		StringBuilder sb = new StringBuilder();
		int len = Array.getLength(array);
		for (int i = 0; i < len; i++) {
			if (i > 0) sb.append(separator);
			sb.append(Array.get(array, i));
		}
		return sb.toString();
	}

	public static String toString(Object array) {
		return toString(array, true, true);
	}

	public static String toString(Object array, boolean brackets, boolean spaced) {
		String body = printArray(array, spaced ? ", " : ",");
		return brackets ? "[" + body + "]" : body;
	}

	public static String toHexString(byte[] b, int start, int length, String begin, String delimiter, String end, String prefix) {
		StringBuilder sb = new StringBuilder();
		if (begin != null) sb.append(begin);
		if (b != null) {
			int stop = Math.min(start + length, b.length);
			for (int i = start; i < stop; i++) {
				if (i > start && delimiter != null) sb.append(delimiter);
				if (prefix != null) sb.append(prefix);
				sb.append(Character.toUpperCase(Character.forDigit((b[i] >> 4) & 0xF, 16)));
				sb.append(Character.toUpperCase(Character.forDigit(b[i] & 0xF, 16)));
			}
		}
		if (end != null) sb.append(end);
		return sb.toString();
	}

	public static Object[] pack(Object[] array) {
		int count = 0;
		for (Object o : array) {
			if (o != null) count++;
		}
		Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
		int i = 0;
		for (Object o : array) {
			if (o != null) result[i++] = o;
		}
		return result;
	}

	public static Object[] merge(Object[] a, Object[] b) {
		Class<?> ca = a.getClass().getComponentType();
		Class<?> cb = b.getClass().getComponentType();
		Class<?> component = ca.isAssignableFrom(cb) ? ca : cb.isAssignableFrom(ca) ? cb : Object.class;
		Object[] result = (Object[]) Array.newInstance(component, a.length + b.length);
		System.arraycopy(a, 0, result, 0, a.length);
		System.arraycopy(b, 0, result, a.length, b.length);
		return result;
	}

	public static Object[] unique(Object[] array) {
		LinkedHashSet<Object> set = new LinkedHashSet<Object>();
		for (Object o : array) {
			set.add(o);
		}
		return set.toArray((Object[]) Array.newInstance(array.getClass().getComponentType(), set.size()));
	}

	public static void unique(List list) {
		LinkedHashSet set = new LinkedHashSet(list);
		list.clear();
		list.addAll(set);
	}

	public static short[] getShortArray(Short[] array) {
		short[] result = new short[array.length];
		for (int i = 0; i < array.length; i++) {
			result[i] = array[i].shortValue();
		}
		return result;
	}

	public static int[] getIntArray(Collection<Integer> values) {
		int[] result = new int[values.size()];
		int i = 0;
		for (Iterator<Integer> it = values.iterator(); it.hasNext();) {
			result[i++] = it.next().intValue();
		}
		return result;
	}

	public static List<Integer> asList(int[] array) {
		List<Integer> list = new ArrayList<Integer>(array.length);
		for (int v : array) {
			list.add(Integer.valueOf(v));
		}
		return list;
	}

	public static int search(int[] array, int value) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == value) return i;
		}
		return -1;
	}

	public static int search(Object[] array, Object value) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == null ? value == null : array[i].equals(value)) return i;
		}
		return -1;
	}
}
