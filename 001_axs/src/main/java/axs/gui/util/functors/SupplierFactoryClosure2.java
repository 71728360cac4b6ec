/*
 * Hands on the delegate's product only when it is non-null and hasAllRights is true, otherwise
 * null; a product that is not Profiled makes the cast throw ClassCastException.
 */
package axs.gui.util.functors;

import axs.gui.rights.Profiled;

import com.google.common.base.Supplier;

/** Checks if product has all rights. */
final class SupplierFactoryClosure2 implements Supplier {

    final Supplier delegate;

    SupplierFactoryClosure2(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Profiled get() {
        final Profiled product = (Profiled) delegate.get();
        if ((product != null) && product.hasAllRights()) {
            return product;
        } else {
            return null;
        }
    }

}
