package axs.gui.components.dialogs;

import axs.gui.managers.ServiceManager;
import axs.gui.util.IdItem;
import axs.gui.util.comparator.ComparatorFactory;
import axs.wsm.beans.SummaryBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

/**
 * Object locator of summaries: the children list shows the objects that
 * the selected summary sums up.
 */
public class SummaryObjectLocator extends AdvancedObjectLocator {

	private static final long serialVersionUID = 1L;

	/**
	 * Shared comparator that orders the children list.
	 */
	static final Comparator descriptorComparatorName = ComparatorFactory.getDescriptorComparator();

	public SummaryObjectLocator(String title, IdItem[] objectTypes) {
		super(title, objectTypes, false);
	}

	protected void loadObjects() {
		IdItem item = (IdItem) combo.getSelectedItem();
		// The id is narrowed to short; with nothing selected, type 0 is loaded.
		new SummaryObjectListLoader(item == null ? 0 : (short) item.getId()).start();
	}

	protected void updateChildrenList() {
		BaseDescriptor selected = (BaseDescriptor) list.getSelectedValue();
		// With no summary selected, the base behaviour applies.
		if (selected == null) {
			super.updateChildrenList();
			return;
		}
		new SummaryObjectsListLoader(selected.getType(), selected.getId(), allChildren).start();
	}

	class SummaryObjectListLoader extends ObjectLocator.ObjectListLoader {
	    
	    public SummaryObjectListLoader(short type) { super(type); }
	    
	    @Override
	    public void finished() {
	        super.finished();
	        // Once the summaries are loaded, the children list is refreshed for whatever is now
	        // selected, which may be nothing.
	        SummaryObjectLocator.this.updateChildrenList();
	    }
	}

	class SummaryObjectsListLoader extends AdvancedObjectLocator.SubObjectsListLoader {
	    
	    public SummaryObjectsListLoader(short subType, int objId, boolean modal) {
	        super(subType, objId, modal);
	    }
	    
	    @Override
	    public Object construct() {
	        // One descriptor for each summed-up object id. If a remote call fails, whatever was
	        // collected so far is still sorted and returned.
	        LinkedList<BaseDescriptor> list = new LinkedList<BaseDescriptor>();
	        try {
	            SummaryBean bean = (SummaryBean)ServiceManager.instance().readBean(parentId, type);
	            for (int objectId : bean.getSummarizedObjects())
	                list.add(ServiceManager.instance().getControllableDescriptor(objectId));
	        } catch (RemoteException e) { /* non faccio nulla */ }
	        Collections.sort(list, SummaryObjectLocator.descriptorComparatorName);
	        return list;
	    }
	}
}
