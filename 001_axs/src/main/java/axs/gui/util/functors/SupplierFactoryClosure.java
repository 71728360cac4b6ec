/*
 * Each get builds a new instance of the class through its public no-argument constructor; if
 * construction fails in any way the error is logged and null is returned.
 */
package axs.gui.util.functors;

import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.RightException;

import com.google.common.base.Supplier;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Creates new object of specified class. */
final class SupplierFactoryClosure implements Supplier {

    final Class clazz;

    SupplierFactoryClosure(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public Object get() {
        Object product = null;
        try {
            Constructor constr = this.clazz.getConstructor();
            product = constr.newInstance();
        } catch (InvocationTargetException ex) {
            // A RightException thrown inside the constructor arrives wrapped in
            // InvocationTargetException; only its message is logged, as a warning and without a
            // stack trace, and get still returns null.
            if (ex.getCause() instanceof RightException) {
                GuiLogger.warn(RightException.class, ex.getCause().getMessage());
            } else {
                GuiLogger.printEx(ex);
            }
        } catch (InstantiationException ex) {
            GuiLogger.printEx(ex);
        } catch (IllegalAccessException ex) {
            GuiLogger.printEx(ex);
        } catch (IllegalArgumentException ex) {
            GuiLogger.printEx(ex);
        } catch (SecurityException ex) {
            GuiLogger.printEx(ex);
        } catch (NoSuchMethodException ex) {
            GuiLogger.printEx(ex);
        }
        return product;
    }
    
}
