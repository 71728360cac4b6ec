// Stand-in for axs.util.collection.ICircularQueue of the maker's library, outside this project.
package axs.util.collection;

public interface ICircularQueue {
}
