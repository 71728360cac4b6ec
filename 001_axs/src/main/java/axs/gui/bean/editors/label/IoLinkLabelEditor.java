/*
 * Shows the name of the object linked by an integer id, found through a ServiceManager descriptor
 * lookup.
 */
package axs.gui.bean.editors.label;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.Descriptor;

import java.rmi.RemoteException;


public class IoLinkLabelEditor extends LabelEditor {



    @Override
    public void setValue(Object value) {
        int id = ((Integer) value).intValue();

        String label = getLinkedObjectName(id);
        getLabel().setText(label);
    }

    private String getLinkedObjectName(int id) {
        // Id 0 means no link. A missing descriptor shows an error dialog, and a RemoteException is
        // logged and reported; both then fall through to the "not linked" text.
        if (id != 0) {
            try {
                Descriptor desc = (Descriptor) ServiceManager.instance().getDescriptor((short) 1, id);
                if (desc != null) {
                    return GuiUtils.getTag(desc.getType(), desc.getName(), desc.getDescription());
                } else
                    errorDialog(ResourceManager.getString("Dialog.error.inexistentLinkedGate"));
            } catch (RemoteException ex) {
                GuiLogger.printEx(ex);
                unknownError(ex);
            }
        }
        return ResourceManager.getString("IO.notLinked");
    }

    @Override
    public String print(ExtCoreBean bean, Object value) {
        // Printing an Integer goes through the same lookup, so it can also open the error dialog.
        if (value instanceof Integer)
            return getLinkedObjectName(((Integer) value).intValue());
        else
            return super.print(bean, value);
    }

}
