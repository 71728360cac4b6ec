// Stand-in for axs.xatlas.types.XIdentifiables, helpers over values known by numeric ids.
package axs.xatlas.types;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class XIdentifiables {

	public static <E extends Enum<E> & XIdentifiable> Map<Integer, E> enumIndex(Class<E> enumClass) {
		Map<Integer, E> index = new HashMap<Integer, E>();
		for (E value : enumClass.getEnumConstants()) {
			if (index.put(value.getId(), value) != null)
				throw new IllegalArgumentException("duplicate id " + value.getId() + " in " + enumClass.getName());
		}
		return Collections.unmodifiableMap(index);
	}
}
