/*
 * Collects suppliers under string keys in a LinkedHashMap and snapshots their values as an
 * immutable list in first-insertion order.
 */
package axs.gui.util.functors;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Map;

public class KeyedFactoryCollectionBuilder<T> {

    private final Map<String, Supplier<T>> factories;

    private KeyedFactoryCollectionBuilder(Map<String, Supplier<T>> factories) {
        this.factories = factories;
    }

    public static <T> KeyedFactoryCollectionBuilder<T> withInsetionOrder() {
        return new KeyedFactoryCollectionBuilder<T>(Maps.<String, Supplier<T>>newLinkedHashMap());
    }

    public KeyedFactoryCollectionBuilder<T> put(String key, Supplier<T> factory) {
        // Reusing a key replaces its supplier but keeps its first position, so putting a, b, then
        // a again yields [new a, b].
        factories.put(key, factory);
        return this;
    }

    public ImmutableList<Supplier<T>> toCollection() {
        return ImmutableList.copyOf(factories.values());
    }
}
