// Stand-in for axs.util.collection.ICircularQueue of the maker's library, outside this project.
package axs.util.collection;

import java.util.Collection;

public interface ICircularQueue {

	boolean isEmpty();

	Collection values();

	void clear();
}
