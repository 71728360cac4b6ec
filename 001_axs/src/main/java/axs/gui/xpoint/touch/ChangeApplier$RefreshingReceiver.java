package axs.gui.xpoint.touch;

import axs.util.delta.ChangeReceiver;
import axs.util.delta.ChangeSource;
import axs.xpoint.common.control.XpointPresentation;

import com.google.common.base.Preconditions;

/**
 * Decorator that refreshes a presentation after every mutating operation.
 * 
 * @param <K> key type
 * @param <V> value type
 */
class RefreshingReceiver<K, V> implements ChangeReceiver<K, V> {
	
	private final XpointPresentation presentation;
	private final ChangeReceiver<K, V> delegate;
	
	/**
	 * Creates a refreshing receiver that refreshes the presentation held by this receiver after every mutating operation, that is:
	 * calls to {@link #insertOrUpdate(Object, Object)}, {@link #delete(Object)}, {@link #deleteAll()} and {@link #takeFrom(ChangeSource)}.
	 * 
	 * @param presentation the presentation to refresh after every operation.
	 * @param delegate the delegate that receives and applies modifications that provoked this refresh.
	 */
	public RefreshingReceiver(XpointPresentation presentation, ChangeReceiver<K, V> delegate) {
		this.presentation = Preconditions.checkNotNull(presentation);
		this.delegate = Preconditions.checkNotNull(delegate);
	}

	@Override public void insertOrUpdate(K key, V value) {
		delegate.insertOrUpdate(key, value);
		this.presentation.refresh();
	}

	@Override public void delete(K key) {
		delegate.delete(key);
		this.presentation.refresh();
	}

	@Override public void deleteAll() {
		delegate.deleteAll();
		this.presentation.refresh();
	}

	@Override public void takeFrom(ChangeSource<? extends K, ? extends V> source) {
		delegate.takeFrom(source);
		this.presentation.refresh();
	}
}
