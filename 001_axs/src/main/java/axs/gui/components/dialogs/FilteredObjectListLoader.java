/*
 * Fetches descriptors for one object type, or for every type when the type is 0, and shows them
 * sorted in the locator's list. construct collects and sorts the descriptors. finished receives
 * that list through get(), stores it on the enclosing FilteredObjectLocator, fills a new list
 * model, and then restores the combo index, filter text, selection and cursor. The enclosing
 * locator's initialLoad flag is shared: finished reads it to decide whether to restore the saved
 * combo index and filter text, then clears it.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.SwingWorker;
import axs.gui.util.comparator.ComparatorFactory;
import axs.util.time.TimeDelta;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;

class FilteredObjectListLoader extends SwingWorker {
    
    /**
     * Type code to load; 0 selects every entry of the type-to-filter map instead of a single type.
     */
    private short type;

    /**
     * Load all visible objects into the lefthand side list.
     */
    public FilteredObjectListLoader(short type) {
        this.type = type;
        // The wait cursor stays on until finished resets it to the default cursor.
        FilteredObjectLocator.this.setCursor(GuiConstants.WAIT_CURSOR);
    }
    
    @SuppressWarnings("unchecked")
	public Object construct() {
        List<BaseDescriptor> result = new ArrayList<BaseDescriptor>();
        try {
            if (type == 0) {
                GuiLogger.debug(FilteredObjectLocator.class, "performing read descriptors on " + FilteredObjectLocator._access$300(FilteredObjectLocator.this).length + " types.");
                long start = System.currentTimeMillis();
                // Each map entry pairs a type with its own filter, so every type is read with its
                // filter and all results are appended to one list.
                for (Map.Entry<Short, Filter> each: FilteredObjectLocator._access$400(FilteredObjectLocator.this).entrySet()) {
                    Short shortType = each.getKey();
                    Filter theFilter = each.getValue();
                    result.addAll(ServiceManager.instance().readDescriptor(shortType, theFilter));
                }
                long finish = System.currentTimeMillis();
                GuiLogger.debug(FilteredObjectLocator.class, "object retrieved in " + new TimeDelta(finish - start) + " --> " + result.size() + " objects.");
            } else {
                // A single type is read with the filter mapped to it; if the map holds no entry
                // for that type, get passes null.
                result.addAll(ServiceManager.instance().readDescriptor(type, FilteredObjectLocator._access$400(FilteredObjectLocator.this).get(type)));
            }
        } catch (RemoteException e) {
            // A remote failure is reported in a dialog but not rethrown, so descriptors already
            // added are still sorted and returned.
            GuiLogger.error(FilteredObjectLocator.class, "error loading object list");
            GuiLogger.printEx(e);
            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToLoadObjectsOfType", new Object[]{GuiUtils.typeToString(type)}), e);
        }
        
        Collections.sort(result, ComparatorFactory.getDescriptorComparator());

        return result;
    }

    
    @SuppressWarnings("unchecked")
	public void finished() {
        FilteredObjectLocator._access$502(FilteredObjectLocator.this, (List)get());
        DefaultListModel listModel = new DefaultListModel();
        for (Object bean: FilteredObjectLocator._access$500(FilteredObjectLocator.this)) {
            listModel.addElement(bean);
        }
        FilteredObjectLocator._access$000(FilteredObjectLocator.this).setModel(listModel);
        // The saved combo index is reapplied only on the first load, and only when it differs from
        // the current selection.
        if (FilteredObjectLocator.this.initialLoad && FilteredObjectLocator._access$600(FilteredObjectLocator.this) != FilteredObjectLocator._access$100(FilteredObjectLocator.this).getSelectedIndex()) {
            FilteredObjectLocator._access$100(FilteredObjectLocator.this).setSelectedIndex(FilteredObjectLocator._access$600(FilteredObjectLocator.this));
        }
        if (FilteredObjectLocator.this.initialLoad) {
            FilteredObjectLocator._access$800(FilteredObjectLocator.this).setText(FilteredObjectLocator._access$700(FilteredObjectLocator.this, "filter.text", ""));
        }
        // Non-empty filter text is reapplied by invoking the key listener with a null event, so
        // that listener must tolerate null.
        if (FilteredObjectLocator._access$800(FilteredObjectLocator.this).getText().length() > 0) {
            FilteredObjectLocator._access$900(FilteredObjectLocator.this).keyReleased(null);
        } else {
            FilteredObjectLocator._access$1000(FilteredObjectLocator.this);
        }
        FilteredObjectLocator._access$000(FilteredObjectLocator.this).setSelectedIndex(FilteredObjectLocator._access$1100(FilteredObjectLocator.this));
        FilteredObjectLocator._access$000(FilteredObjectLocator.this).ensureIndexIsVisible(FilteredObjectLocator._access$000(FilteredObjectLocator.this).getSelectedIndex());
        FilteredObjectLocator.this.setCursor(GuiConstants.DEFAULT_CURSOR);
        // Cleared last, after both initialLoad checks above have read it.
        FilteredObjectLocator.this.initialLoad = false;
    }
    
}
