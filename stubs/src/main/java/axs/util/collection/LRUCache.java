// Stand-in for axs.util.collection.LRUCache of the maker's library, outside this project.
package axs.util.collection;

public class LRUCache {
}
