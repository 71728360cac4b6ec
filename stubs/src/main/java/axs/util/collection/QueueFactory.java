// Stand-in for axs.util.collection.QueueFactory of the maker's library, outside this project.
package axs.util.collection;

public class QueueFactory {
}
