// Stand-in for axs.util.collection.LRUCache of the maker's library, outside this project.
package axs.util.collection;

import java.util.LinkedHashMap;
import java.util.Map;

public class LRUCache extends LinkedHashMap {

	private static final long serialVersionUID = 1L;

	private final int maxSize;

	public LRUCache(int maxSize) {
		super(16, 0.75f, true);
		this.maxSize = maxSize;
	}

	protected boolean removeEldestEntry(Map.Entry eldest) {
		return size() > maxSize;
	}
}
