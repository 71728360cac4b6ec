/*
 * Lists the bean type codes treated as cacheable: a fixed set joined, at class load, with the
 * controllable types from BeanMetaData.
 */
package axs.gui.util;

import axs.wsm.beans.BeanMetaData;

import com.google.common.primitives.Shorts;

public class GuiBeanUtils {

	private static final short[] CACHEABLES = Shorts.concat(new short[] {
		1, 2, 5, 6, 7, 9, 11, 12, 13, 14, 17, 23, 25, 27, 32, 44, 55
	}, BeanMetaData.getControllableTypes());

	private GuiBeanUtils() {
	}

	public static short[] getCacheables() {
		// Returns a copy; isCacheable scans the shared array linearly.
		return CACHEABLES.clone();
	}

	public static boolean isCacheable(short type) {
		for (short cacheable : CACHEABLES) {
			if (cacheable == type) {
				return true;
			}
		}
		return false;
	}
}
