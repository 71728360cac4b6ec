/*
 * Comparator that orders Descriptor objects by name, ignoring case; a null name compares as the
 * text "null".
 */
package axs.gui.managers.cache;

import axs.wsm.descriptor.Descriptor;

import java.util.Comparator;

final class BeanCacheClosure implements Comparator<Object> {

	private final BeanCache cache;

	BeanCacheClosure(BeanCache cache) {
		this.cache = cache;
	}

	@Override
	public int compare(Object a, Object b) {
		// A non-Descriptor argument fails with ClassCastException.
		return String.valueOf(((Descriptor) a).getName()).compareToIgnoreCase(String.valueOf(((Descriptor) b).getName()));
	}
}
