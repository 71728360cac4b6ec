// Stand-in for axs.util.delta.ChangeReceiver of the maker's library, outside this project.
package axs.util.delta;

public interface ChangeReceiver<T, U> {
}
