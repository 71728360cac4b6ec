package axs.gui.util;

import axs.wsm.beans.BeanMetaData;

import gnu.trove.TShortHashSet;

public class GuiBeanUtils {

	private static final TShortHashSet CACHEABLES = new TShortHashSet(new short[] {
		1, 2, 5, 6, 7, 9, 11, 12, 13, 14, 17, 23, 25, 27, 32, 44, 55
	});

	static {
		CACHEABLES.addAll(BeanMetaData.getControllableTypes());
	}

	private GuiBeanUtils() {
	}

	public static short[] getCacheables() {
		return CACHEABLES.toArray();
	}

	public static boolean isCacheable(short type) {
		return CACHEABLES.contains(type);
	}
}
