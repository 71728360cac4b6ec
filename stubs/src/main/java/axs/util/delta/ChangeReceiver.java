// Stand-in for axs.util.delta.ChangeReceiver of the maker's library, outside this project: what applies changes of a keyed collection.
package axs.util.delta;

public interface ChangeReceiver<K, V> {

	void insertOrUpdate(K key, V value);

	void delete(K key);

	void deleteAll();

	void takeFrom(ChangeSource<? extends K, ? extends V> source);
}
