package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.OperatorBean;

import java.rmi.RemoteException;

public class LdaGroupComboEditor extends WithDescriptionOrderBeanComboEditor {

    /**
     * We set this property return using the application's constants for the ldaGroup type.
     *
     * @return A constant that defines the ldaGroup entity.
     */
    protected short getComboBeanType() {
        return 251;
    }

    /**
     * Returns an array with all of the ldaGroup descriptors and an item representing the none option.
     *
     * @return An array of ldaGroup descriptors
     * @throws RemoteException if the back end cannot be reached
     */
    protected Object[] getDescriptors() throws RemoteException {
        return GuiUtils.toArrayWithNone(getCollection());
    }

    /**
     * If using for an Administrator operator, always set the editor readonly
     * but otherwise, set the component readonly as sent in.
     *
     * @param readonly Whether the component will be in read-only mode or not
     */
    public void setReadOnly(boolean readonly) {
        ExtCoreBean bean = getBean();
        // if this is an administrative user, it is always readonly.
        if (bean.getType() == 18 && ((OperatorBean) bean).isAdministrator()) {
            readonly = true;
        }
        super.setReadOnly(readonly);
    }

    /**
     * Uses a preferred width bigger than the default.
     *
     * @return The preferred width for this editor component.
     */
    protected int getPreferredWidth() {
        return 300;
    }
}
