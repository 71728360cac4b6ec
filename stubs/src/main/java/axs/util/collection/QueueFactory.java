// Stand-in for axs.util.collection.QueueFactory of the maker's library, outside this project.
package axs.util.collection;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;

public class QueueFactory {

	public static ICircularQueue getCircularQueue(int capacity) {
		return new CircularQueue(capacity);
	}

	private static final class CircularQueue implements ICircularQueue {

		private final ArrayDeque<Object> elements;

		CircularQueue(int capacity) {
			elements = new ArrayDeque<Object>(capacity);
		}

		public synchronized boolean isEmpty() {
			return elements.isEmpty();
		}

		public synchronized Collection values() {
			return new ArrayList<Object>(elements);
		}

		public synchronized void clear() {
			elements.clear();
		}
	}
}
