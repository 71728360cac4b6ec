package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

public class CameraControllableEditor extends BeanComboEditor {

    protected Object[] getDescriptors() throws RemoteException {
        return GuiUtils.toArrayWithNone(getCollection());
    }

    /**
     * Return the bean type to retrieve descriptors to fill up the combo
     *
     * @return the bean type
     */
    protected short getComboBeanType() {
        return 0; // the descriptors are supplied by getCollection()
    }

    protected Collection getCollection() throws RemoteException {
        Collection list = new ArrayList();
        list.addAll(GuiUtils.readDescriptors((short) 178));
        return list;
    }

}
