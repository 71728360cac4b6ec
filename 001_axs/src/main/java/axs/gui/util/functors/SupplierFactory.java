/*
 * Static factory for suppliers. instantiator wraps a class in SupplierFactoryClosure, and profiled
 * wraps a delegate in SupplierFactoryClosure2 inside a CachedSupplier.
 */
package axs.gui.util.functors;

import com.google.common.base.Supplier;

public class SupplierFactory {

    private SupplierFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Supplier<T> instantiator(Class<? extends T> clazz) {
        return new SupplierFactoryClosure(clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> Supplier<T> profiled(Supplier<? extends T> delegate) {
        return new CachedSupplier<T>(new SupplierFactoryClosure2(delegate));
    }
}
