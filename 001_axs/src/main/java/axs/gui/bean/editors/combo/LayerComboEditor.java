package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class LayerComboEditor extends WithDescriptionOrderBeanComboEditor {

    /**
     * Retrieves all of the descriptor object for the combo box initialization.
     *
     * @return An array of ChildDescriptor consisting of the descriptors and an item representing the any option.
     *
     * @throws RemoteException if the back end cannot be reached.
     */
    protected Object[] getDescriptors() throws RemoteException {
        return isDescriptionOrdered() ? GuiUtils.toArrayAnyWithDesc(getCollection()) : GuiUtils.toArrayWithAny(getCollection());
    }

    /**
     * We set this property return using the application's constants for the "layers" type.
     *
     * @return A constant that defines the layers entity.
     */
    protected short getComboBeanType() {
        return 17;
    }

    /**
     * Uses a preferred width bigger than the default.
     * @return The preferred width for this editor component.
     */
    protected int getPreferredWidth() {
        return 300;
    }
}
