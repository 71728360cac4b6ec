package axs.gui.util.functors;

public class KeyedFactoryCollectionBuilder<T> {
}
