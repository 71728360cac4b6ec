/*
 * Edits an int-array property as a pair of swap lists: the right table offers descriptors loaded
 * for the edited bean, and the left table holds the chosen ones. build creates the two
 * IdentifierList holders and the panel, fills identifierMap from the service, and wires the
 * panel's north and south buttons to actionPerformed, which moves rows between the lists. setValue
 * and getValue convert between the int array and the selection kept under the bean's site, so
 * build must run before setValue. Change events reload or prune the map, and arm, setReadOnly and
 * destroy manage the listener on the enabling checkbox.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.client.event.StatusChangeEvent;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.components.panels.BeanDoubleListSwapPanel;
import axs.gui.components.panels.DoubleListSwapPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.exceptions.GuiException;
import axs.wsm.beans.IdentifierList;
import axs.wsm.data.query.ParentObjectFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Preconditions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.table.DefaultTableModel;

public class IdentifierListTypeEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {

    /**
     * Bean types for the descriptor read; loadTypes builds one ParentObjectFilter per entry, in
     * the same order.
     */
    private static final short[] READER_TYPES = {36, 32, 35, 137, 165, 138, 155, 164, 172, 173, 174, 175, 176, 179, 184,
            185, 186, 190, 191, 197, 198, 199, 201, 202, 203, 204, 205, 206, 220, 226, 240, 252, 258};

    /**
     * Every descriptor from the last load, keyed by id; addAll turns stored ids back into rows
     * through it, so an id missing here is not displayed.
     */
    protected Hashtable<Integer, BaseDescriptor> identifierMap; // id -> descriptor
    protected DoubleListSwapPanel doubleList;
    /**
     * Ids not yet chosen, grouped by site; the Integer.MAX_VALUE limit keeps the size check in
     * addType from blocking an entry moved back here.
     */
    protected IdentifierList fullTypeList;
    /**
     * Chosen ids grouped by site; its getMaxTypes value is the cap the private addType enforces
     * per site.
     */
    protected IdentifierList selTypeList;
    private CheckBoxEditor enabledEditor;
    /**
     * Registered on the checkbox's value property only while armed, which is why destroy removes
     * it only when armed.
     */
    private PropertyChangeListener enabledListener;

    public IdentifierListTypeEditor(final CheckBoxEditor enabledEditor) {
        this.enabledEditor = Preconditions.checkNotNull(enabledEditor);
        enabledListener = new IdentifierListTypeEditorClosure(this);
    }

    @Override
    public void build() {
        super.build();

        fullTypeList = new IdentifierList(Integer.MAX_VALUE);
        selTypeList = new IdentifierList();
        doubleList = new BeanDoubleListSwapPanel();

        // Descriptors must be loaded before any list is filled, since setValue and addAll look ids
        // up in identifierMap.
        loadTypes();
        doubleList.getNorthButton().addActionListener(this);
        doubleList.getSouthButton().addActionListener(this);

        // destroy undoes this with unregister.
        register(this);
    }

    private void loadTypes() {
        GuiLogger.debug(getClass(), "load configurableUserTypes");
        // The existing map is cleared rather than replaced, so a reload keeps the same instance.
        if (identifierMap == null) {
            identifierMap = new Hashtable<>();
        } else {
            identifierMap.clear();
        }
        // A RemoteException is only logged and leaves the map empty from the clear above, so both
        // tables end up empty after the next refresh.
        try {
            ParentObjectFilter[] filters = new ParentObjectFilter[READER_TYPES.length];
            for (int i = 0; i < READER_TYPES.length; i++) {
                ParentObjectFilter filter = new ParentObjectFilter();

                // Each filter restricts the read to children of the edited bean for one type.
                filter.setParentId(getBeanId());
                filter.setBeanType(READER_TYPES[i]);

                filters[i] = filter;
            }

            Collection<BaseDescriptor> descriptorList = (Collection<BaseDescriptor>) ServiceManager.instance().readDescriptor(READER_TYPES, filters);
            Iterator iter = descriptorList.iterator();
            while (iter.hasNext()) {
                BaseDescriptor type = (BaseDescriptor) iter.next();
                // A later descriptor with the same id replaces an earlier one.
                identifierMap.put(new Integer(type.getId()), type);
            }
        } catch (RemoteException e) {
            GuiLogger.error(getClass(), "unable to read configurableUserTypes");
            GuiLogger.printEx(e);
        }
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        Object src = evt.getSource();
        // North moves rows selected in the right table into the selection, and south moves left
        // rows back; the property is marked changed only if at least one row moved and the editor
        // is armed.
        if (src.equals(doubleList.getNorthButton())) {
            Object[] dels = doubleList.getRightSelectedValues();
            if (addTypes(dels)) {
                if (isArmed()) {
                    setPropertyChanged(true);
                }
            }
        } else if (src.equals(doubleList.getSouthButton())) {
            Object[] dels = doubleList.getLeftSelectedValues();
            if (remTypes(dels)) {
                if (isArmed()) {
                    setPropertyChanged(true);
                }
            }
        }
    }

    @Override
    public JComponent getComponentEditor() {
        return doubleList;
    }

    @Override
    public void setValue(final Object value) {
        // Zero ids and ids absent from identifierMap are skipped, and the rest go under the bean's
        // current site; for example {5, 0, 9} with only 5 loaded gives a selection of [5] for that
        // site.
        final int MAX_TYPES = 4;

        IdentifierList selected = new IdentifierList(MAX_TYPES);
        if (value != null) {
            int[] ids = (int[]) value;
            for (int id : ids) {
                if ((id != 0) && identifierMap.containsKey(id)) {
                    selected.addType(getSelectedSite(), id);
                }
            }
        }
        setTypes(selected);
    }

    /**
     * Refills the available list with every loaded descriptor under its own site, then copies each
     * selected site into selTypeList and removes those ids from the available list, so an id sits
     * in only one list.
     */
    protected void setTypes(final IdentifierList selected) {
        GuiLogger.debug(IdentifierListTypeEditor.class, "set configurableUserTypes: " + selected);
        fullTypeList.removeAll();
        selTypeList.removeAll();

        Enumeration values = identifierMap.elements();
        while (values.hasMoreElements()) {
            BaseDescriptor type = (BaseDescriptor) values.nextElement();
            fullTypeList.addType(type.getSite(), type.getId());
        }

        if (selected != null) {
            Iterator iter = selected.iterator();
            while (iter.hasNext()) {
                int site = ((Integer) iter.next()).intValue();

                // A new TreeSet so selTypeList holds its own set rather than the one inside the
                // argument.
                Set set = new TreeSet(selected.getType(site));
                selTypeList.addType(site, set);

                fullTypeList.removeAll(site, set);
            }
        }

        refreshLists();
    }

    protected int getSelectedSite() {
        return getBean().getSite();
    }

    @Override
    public Object getValue() {
        // Reads only the current site's set; a missing set yields all zeros.
        selTypeList.removeEmptySites();
        Set set = selTypeList.getType(getSelectedSite());
        if (set == null) {
            set = new TreeSet();
        }

        Iterator iter = set.iterator();
        // Up to four ids in the set's iteration order, unused slots left 0; for example {3, 7}
        // becomes {3, 7, 0, 0}, and setValue skips the zeros when reading it back.
        int[] value = new int[4];
        for (int i = 0; iter.hasNext() && (i < 4); i++) {
            value[i] = ((Integer) iter.next()).intValue();
        }

        return value;
    }

    private void addAll(final Set typeSet, final DefaultTableModel listModel) {
        // The table is cleared first, so a null set leaves it empty.
        listModel.setRowCount(0);
        if (typeSet == null) {
            return;
        }

        LinkedList descrList = new LinkedList();
        Iterator iter = typeSet.iterator();
        while (iter.hasNext()) {
            BaseDescriptor descr = identifierMap.get(iter.next());
            if (descr != null) {
                descrList.add(descr);
            }
        }

        // Rows are sorted by descriptor, not by id.
        Collections.sort(descrList, ComparatorFactory.getDescriptorComparator());
        iter = descrList.iterator();
        while (iter.hasNext()) {
            listModel.addRow(new Object[] {iter.next()});
        }
    }

    private boolean addTypes(final Object[] descrList) {
        if ((descrList != null) && (descrList.length != 0)) {
            boolean result = false;
            for (int i = 0; i < descrList.length; i++) {
                // The |= keeps going after a refused entry, so the result is true if any entry
                // moved.
                result |= addType((BaseDescriptor) descrList[i]);
            }
            return result;
        } else {
            return false;
        }
    }

    private boolean addType(final BaseDescriptor descr) {
        GuiLogger.debug(IdentifierListTypeEditor.class, "add configurableUserType: " + descr);
        if (descr == null) {
            return false;
        }

        // Uses the descriptor's own site, not the selected site.
        int site = descr.getSite();
        try {
            // The selection is added to first: if the cap throws, the removal below never runs and
            // the entry stays available.
            addType(selTypeList, site, descr.getId());
            remType(fullTypeList, site, descr.getId());

            refreshLists();
            return true;
        } catch (GuiException e) {
            return false;
        }
    }

    /**
     * Both tables show only the current site's entries.
     */
    protected void refreshLists() {
        GuiLogger.debug(IdentifierListTypeEditor.class, "refresh configurableUserType lists for site=" + getSelectedSite());
        addAll(selTypeList.getType(getSelectedSite()), doubleList.getLeftTableModel());
        addAll(fullTypeList.getType(getSelectedSite()), doubleList.getRightTableModel());
    }

    private boolean remTypes(final Object[] descrList) {
        if ((descrList != null) && (descrList.length != 0)) {
            boolean result = false;
            for (int i = 0; i < descrList.length; i++) {
                result |= remType((BaseDescriptor) descrList[i]);
            }
            return result;
        } else {
            return false;
        }
    }

    private boolean remType(final BaseDescriptor descr) {
        if (descr == null) {
            return false;
        }

        int site = descr.getSite();
        try {
            // Adding back to the available list first means a refused add leaves the selection
            // unchanged.
            addType(fullTypeList, site, descr.getId());
            remType(selTypeList, site, descr.getId());

            refreshLists();
            return true;
        } catch (GuiException e) {
            return false;
        }
    }

    @Override
    public void setReadOnly(final boolean flag) {
        setEnabled(!flag);
        if (!flag) {
            // Leaving read-only arms the editor, which attaches the checkbox listener.
            arm();
        }

        super.setReadOnly(flag);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The panel is usable only when requested, not read-only and the checkbox is selected.
        doubleList.setEnabled(enabled && !isReadOnly() && enabledEditor.isSelected());
    }

    @Override
    public void destroy() {
        // arm adds the listener only when not yet armed, so removal follows the same condition.
        if (isArmed()) {
            enabledEditor.removePropertyChangeListener(enabledListener, "value");
        }

        unregister(this);

        doubleList.getNorthButton().removeActionListener(this);
        doubleList.getSouthButton().removeActionListener(this);

        super.destroy();
    }

    // ---------------------------------------------------
    // ObjectChangeListener: Interface
    // ---------------------------------------------------
    @Override
    public void objectChanged(final ObjectChangeEvent evt) {
        // Only events for bean type 22 are handled.
        if (evt.getBeanType() != 22) {
            return;
        }

        switch (evt.getEventType()) {
        case 0: {
            // Event 0 reloads, then reapplies a clone of the selection; the clone is needed
            // because setTypes empties selTypeList before reading its argument.
            loadTypes();
            setTypes((IdentifierList) selTypeList.clone());
            break;
        }
        case 1: {
            // Event 1 takes the clone before reloading.
            IdentifierList selectedUserTypes = (IdentifierList) selTypeList.clone();
            loadTypes();
            setTypes(selectedUserTypes);
            break;
        }
        case 2: {
            Integer id = new Integer(evt.getBeanId());
            // Event 2 drops one id from the map and both lists, refreshing only if it belonged to
            // the shown site.
            if (identifierMap.containsKey(id)) {
                Descriptor type = (Descriptor) identifierMap.remove(id);

                int site = type.getSite();
                remType(selTypeList, site, type.getId());
                remType(fullTypeList, site, type.getId());

                if (site == getSelectedSite()) {
                    refreshLists();
                }
            }
            break;
        }
        default:
            break;
        }
    }

    public void statusChanged(final StatusChangeEvent evt) {
    }

    private void addType(final IdentifierList typeList, final int site, final int id) throws GuiException {
        int maxTypes = typeList.getMaxTypes();
        Set typeSet = typeList.getType(site);
        // With maxTypes 4 and four ids already on the site, a fifth is refused; the dialog is
        // shown and the exception tells callers to return false.
        if ((typeSet != null) && (typeSet.size() == maxTypes)) {
            errorDialog(ResourceManager.getString("Dialog.error.maxElementsReached", new Object[] {new Integer(maxTypes)}));
            throw new GuiException();
        }

        typeList.addType(site, id);
    }

    private boolean remType(final IdentifierList typeList, final int site, final int id) {
        // Always returns true, and callers ignore the result.
        typeList.delType(site, id);
        return true;
    }

    @Override
    public void arm() {
        // The guard keeps repeated arm calls from adding the listener twice.
        if (!isArmed()) {
            enabledEditor.addPropertyChangeListener(enabledListener, "value");
        }
        super.arm();
    }
}
