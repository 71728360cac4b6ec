/*
 * Operator picker for bean type 18. Its entries come from getCollection passed through
 * GuiUtils.toArrayWithUseSystemUserAsOperator, and its preferred width is 300.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class TotemOperatorComboEditor extends BeanComboEditor {

    protected Object[] getDescriptors() throws RemoteException {
        return GuiUtils.toArrayWithUseSystemUserAsOperator(getCollection());
    }

    protected short getComboBeanType() {
        return 18;
    }

    protected int getPreferredWidth() {
        return 300;
    }

}
