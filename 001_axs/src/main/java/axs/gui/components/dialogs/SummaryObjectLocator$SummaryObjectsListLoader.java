/*
 * Background loader that reads the SummaryBean for parentId and type, turns each summarized object
 * id into its controllable descriptor, and returns the descriptors sorted with
 * SummaryObjectLocator.descriptorComparatorName.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.ServiceManager;
import axs.wsm.beans.SummaryBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.LinkedList;

class SummaryObjectsListLoader extends AdvancedObjectLocator.SubObjectsListLoader {
    
    public SummaryObjectsListLoader(short subType, int objId, boolean modal) {
        super(subType, objId, modal);
    }
    
    @Override
    public Object construct() {
        LinkedList<BaseDescriptor> list = new LinkedList<BaseDescriptor>();
        try {
            SummaryBean bean = (SummaryBean)ServiceManager.instance().readBean(parentId, type);
            for (int objectId : bean.getSummarizedObjects())
                list.add(ServiceManager.instance().getControllableDescriptor(objectId));
        } catch (RemoteException e) { /* non faccio nulla */ }
        // A RemoteException jumps here with whatever descriptors were already added, so the result
        // may be partial or empty, but it is still sorted and returned and is never null.
        Collections.sort(list, SummaryObjectLocator.descriptorComparatorName);
        return list;
    }
}
