// Stand-in for axs.util.delta.ChangeSource of the maker's library, outside this project.
package axs.util.delta;

public class ChangeSource<T, U> {
}
