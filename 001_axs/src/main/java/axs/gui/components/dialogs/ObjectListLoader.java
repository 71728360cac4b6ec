/*
 * Reads descriptors for one object type, or for every type with a non-zero id when the type is 0,
 * optionally drops disused ones, and shows them sorted in the enclosing ObjectLocator's list.
 * construct gathers the list through addAllDescriptors and filterHideDisused. finished takes the
 * list back through get(), stores it in objectsList, and rebuilds the list model, combo index,
 * filter text and selection. The locator's initialLoad flag gates restoring the saved combo index
 * and filter text and is cleared at the end of finished.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.SwingWorker;
import axs.gui.util.comparator.ComparatorFactory;
import axs.util.time.TimeDelta;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.ControllableDescriptor;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;

/**
 * Load all visible objects into the lefthand side list.
 * 
 */
class ObjectListLoader extends SwingWorker {
    
    /**
     * Type code to load; 0 means every type in objectTypes.
     */
    private short type;

    public ObjectListLoader(short type) {
        this.type = type;
        ObjectLocator.this.setCursor(GuiConstants.WAIT_CURSOR);
    }
    
    @SuppressWarnings("unchecked")
	public Object construct() {
        List<BaseDescriptor> result = new ArrayList<BaseDescriptor>();
        
        try {
            if (type == 0) {                                                                                
                int ct = 0;      //Calculate the number of object types with a non-zero id.
                for (int i = 0; i < ObjectLocator.this.objectTypes.length; i++) {                    
                   if (ObjectLocator.this.objectTypes[i].getId() != 0){
                       ct++;
                   } 
                }
                                
                GuiLogger.debug(ObjectLocator.class, "performing read descriptors on " + ct + " types.");
                long start = System.currentTimeMillis();

                // Types with id 0 are skipped here as in the count above, so the logged number
                // matches the types actually read.
                try {
                    for (int i = 0; i < ObjectLocator.this.objectTypes.length; i++) {
                        short st = (short)ObjectLocator.this.objectTypes[i].getId();
                        if (st != 0){
                             addAllDescriptors(result, st);
                             // One-millisecond pause between type reads; an interrupt ends the
                             // loop and keeps the descriptors read so far.
                             Thread.sleep(1);
                        }
                    }
                } catch (InterruptedException e) {
                	GuiLogger.printEx(e);
                }
                long finish = System.currentTimeMillis();
                GuiLogger.debug(ObjectLocator.class, "object retrieved in " + new TimeDelta(finish - start)+" --> "+result.size() + " objects.");
            } else {
                addAllDescriptors(result, type);
            }
        } catch (RemoteException e) {
            // Remote failures show an error dialog and are not rethrown, so any descriptors
            // gathered before the failure are still sorted and returned.
            GuiLogger.error(ObjectLocator.class, "error loading object list");
            GuiLogger.printEx(e);
            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToLoadObjectsOfType", new Object[]{GuiUtils.typeToString(type)}), e);
        }
        
        Collections.sort(result, ComparatorFactory.getDescriptorComparator());

        return result;
    }
    
    private void addAllDescriptors(List<BaseDescriptor> result, short[] types) throws RemoteException {
        Collection<? extends BaseDescriptor> descriptors = ServiceManager.instance().readDescriptor(types);
        filterHideDisused(result, descriptors);
    }

    private void addAllDescriptors(List<BaseDescriptor> result, short type) throws RemoteException {
        Collection<? extends BaseDescriptor> descriptors = ServiceManager.instance().readDescriptor(type);
        filterHideDisused(result, descriptors);
    }

    /**
     * Adds the descriptors to the result, leaving out disused ones when those are hidden.
     */
    private void filterHideDisused(List<BaseDescriptor> result, Collection<? extends BaseDescriptor> descriptors) {
        // When disused objects are hidden, descriptors becomes a Guava filtered view that is
        // evaluated as addAll iterates it. With three descriptors, one of them a disused
        // ControllableDescriptor, two are added.
        if (ApplicationManager.isHideDisused()) {
            descriptors = Collections2.filter(descriptors, new Predicate() {
                @Override
                public boolean apply(Object o) {
                    if (o instanceof ControllableDescriptor) {
                        return !((ControllableDescriptor)o).isDisused();
                    }
                    // Descriptors that are not ControllableDescriptor have no disused flag and are
                    // always kept.
                    return true;
                }
            });
        }
        result.addAll(descriptors);
    }

    @SuppressWarnings("unchecked")
	public void finished() {
        // get() yields the sorted list from construct; it is kept in objectsList and copied
        // element by element into a fresh model.
        ObjectLocator.this.objectsList = (List)get();
        DefaultListModel listModel = new DefaultListModel();
        for (Object bean: ObjectLocator.this.objectsList) {
            listModel.addElement(bean);
        }
        ObjectLocator.this.list.setModel(listModel);
        // The saved combo index is reapplied only on the first load and only when it differs from
        // the current selection.
        if (ObjectLocator.this.initialLoad && ObjectLocator._access$000(ObjectLocator.this) != ObjectLocator.this.combo.getSelectedIndex()) {
        	ObjectLocator.this.combo.setSelectedIndex(ObjectLocator._access$000(ObjectLocator.this));
        }
        if (ObjectLocator.this.initialLoad) {
            ObjectLocator.this.textField.setText(ObjectLocator._access$100(ObjectLocator.this, "filter.text", ""));
        }
        // Non-empty filter text is reapplied through the agent's keyReleased with a null event, so
        // that handler must accept null.
        if (ObjectLocator.this.textField.getText().length() > 0) {
            ObjectLocator.this.agent.keyReleased(null);
        } else {
            ObjectLocator._access$200(ObjectLocator.this);
        }
        // The selection is set after the filter step and then scrolled into view.
        ObjectLocator.this.list.setSelectedIndex(ObjectLocator._access$300(ObjectLocator.this));
        ObjectLocator.this.list.ensureIndexIsVisible(ObjectLocator.this.list.getSelectedIndex());
        ObjectLocator.this.setCursor(GuiConstants.DEFAULT_CURSOR);
        // Cleared last so that both initialLoad checks above still see the first-load value.
        ObjectLocator.this.initialLoad = false;
    }
}
