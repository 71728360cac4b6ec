// Stand-in for axs.util.delta.ChangeSource of the maker's library, outside this project: a set of changes of a keyed collection, replayed onto a receiver.
package axs.util.delta;

public interface ChangeSource<K, V> {

	void applyTo(ChangeReceiver<? super K, ? super V> receiver);
}
