/*
 * Combo editor for descriptors of bean type 223 whose array always starts with an added none
 * entry, ordered by description when the plant settings ask for it.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class UserPoolComboEditor extends WithDescriptionOrderBeanComboEditor {

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        // Unlike the company editor, both branches here prepend a none choice.
        return isDescriptionOrdered() ? GuiUtils.toArrayNoneWithDesc(getCollection()) : GuiUtils.toArrayWithNone(getCollection());
    }

    @Override
    protected short getComboBeanType() {
        return 223;
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }
}
