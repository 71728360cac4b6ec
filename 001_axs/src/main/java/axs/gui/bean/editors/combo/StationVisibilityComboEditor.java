/*
 * Bean combo for bean type 16 that lists the read collection with a leading none entry, optionally
 * ordered by description, and registers itself with register after the parent build.
 */
package axs.gui.bean.editors.combo;

import axs.client.event.ObjectChangeEvent;
import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;

public class StationVisibilityComboEditor extends WithDescriptionOrderBeanComboEditor {

    @Override
    public void build() {
        super.build();
        register(this);
    }

    @Override
    protected short getComboBeanType() {
        return 16;
    }

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        // Both branches prepend a none item; only the GuiUtils helper that orders the entries
        // differs.
        return isDescriptionOrdered() ? GuiUtils.toArrayNoneWithDesc(getCollection()) : GuiUtils.toArrayWithNone(getCollection());
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }

    @Override
    public void objectChanged(ObjectChangeEvent event) {
    }
}
