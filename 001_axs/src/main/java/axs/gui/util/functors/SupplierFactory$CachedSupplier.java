/*
 * Calls the delegate on the first get only and caches its result, even null; the delegate is then
 * dropped, so every later get returns that cached value.
 */
package axs.gui.util.functors;

import com.google.common.base.Supplier;

class CachedSupplier<T> implements Supplier<T> {

    private Supplier<? extends T> delegate;
    private T product;

    public CachedSupplier(Supplier<? extends T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        if (this.delegate != null) {
            this.product = this.delegate.get();
            this.delegate = null;
        }
        return this.product;
    }

}
