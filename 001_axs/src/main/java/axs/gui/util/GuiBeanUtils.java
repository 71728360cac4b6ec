package axs.gui.util;

public class GuiBeanUtils {

	private static final short[] CACHEABLES = {
		1, 2, 5, 6, 7, 9, 11, 12, 13, 14, 17, 23, 25, 27, 32, 44, 55
	};

	private GuiBeanUtils() {
	}

	public static short[] getCacheables() {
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
