/*
 * Combo editor for descriptors of bean type 16 whose selection is forced to read-only when the
 * edited bean is an administrator operator.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.OperatorBean;

import java.rmi.RemoteException;

public class VisibilityComboEditor extends WithDescriptionOrderBeanComboEditor {

    @Override
    protected short getComboBeanType() {
        return 16;
    }

    @Override
    public void setReadOnly(boolean flag) {
        // When the bean's type is 18 it is cast to OperatorBean, and an administrator always gets
        // read-only whatever flag the caller passed; in every other case the flag is passed
        // through unchanged.
        final ExtCoreBean cb = getBean();
        if (cb.getType() == 18 &&
                ((OperatorBean)cb).isAdministrator()) {
            flag = true;
        }
        super.setReadOnly(flag);
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        // Sorted array without a none entry, using the description ordering when the settings
        // enable it.
        return isDescriptionOrdered() ? GuiUtils.toSortedArrayWithDesc(getCollection()) : GuiUtils.toSortedArray(getCollection());
    }
}
