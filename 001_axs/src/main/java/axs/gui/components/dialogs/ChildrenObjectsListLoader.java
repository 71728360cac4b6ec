/*
 * Builds, for the object locator, a sorted list of descriptors under a parent object. construct
 * queries every controllable type except one, using the same filter each time, and merges the
 * results. The filter is built from the parentId and allChildren fields set through the inherited
 * constructor.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.ServiceManager;
import axs.gui.util.comparator.ComparatorFactory;
import axs.wsm.beans.BeanUtils;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.NetDeviceFilter;
import axs.wsm.data.query.ParentObjectFilter;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.Collections;
import java.util.LinkedList;

class ChildrenObjectsListLoader extends AdvancedObjectLocator.SubObjectsListLoader {
    
    public ChildrenObjectsListLoader(short type, int parentId, boolean allChildren) {
        super(type, parentId, allChildren);
    }

    
    @SuppressWarnings("unchecked")
    public Object construct() {
        LinkedList<BaseDescriptor> result = new LinkedList<BaseDescriptor>();
        
        // The type field only gates this early exit; the queries below run over the controllable
        // types, not over type.
        if (type == 0) {
            return result;
        }
        
        short[] types = BeanUtils.getControllableTypes();
        
        Filter filter;
        
        // allChildren selects a NetDeviceFilter, otherwise a ParentObjectFilter; both are keyed on
        // parentId and reused for every type queried.
        if (allChildren) {
            filter = new NetDeviceFilter(parentId);
        } else {
            filter = new ParentObjectFilter(parentId);
        }
        
        for (int i = 0; i < types.length; i++) {
            try {
                // type 19 is left out of the children list
                if (types[i] == 19) {
                    continue;
                }
                
                result.addAll(ServiceManager.instance().readDescriptor(types[i], filter));
            } catch (Exception e) {
                System.err.println(e.getMessage());
            }
        }
        
        Collections.sort(result, ComparatorFactory.getDescriptorComparator());
        
        return result;
    }

}
