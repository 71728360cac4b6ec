/*
 * Combo editor of summary descriptors read from the server for bean type 126, filtered by
 * summarized type and sorted before GuiUtils.toArrayWithNone builds the choices. It is visible
 * only when the bean's counter type is 5, the complement of ZoneCounterComboEditor. arm and
 * destroy add and remove the same listener on the counterType editor's value.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.wsm.beans.ExtWsmZoneCounterBean;
import axs.wsm.data.query.SummaryFilter;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class ZoneSummaryComboEditor extends BeanComboEditor {

    private final PropertyChangeListener typeListener = new ZoneSummaryComboEditorClosure(this);


    @Override
    protected short getComboBeanType() {
        return 126;
    }

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        final LinkedList linkedList = new LinkedList();
        SummaryFilter summaryFilter = new SummaryFilter();
        // Summarized type 2 equals the bean type that ZoneCounterComboEditor reads, restricting
        // the list to summaries of that type.
        summaryFilter.setSummarizedType((short) 2);
        final Collection collection = ServiceManager.instance().readDescriptor(getComboBeanType(), summaryFilter);
        // A null result leaves the list empty and unsorted.
        if (collection != null) {
            linkedList.addAll(collection);
            Collections.sort(linkedList, ComparatorFactory.getDescriptorComparator());
        }
        return GuiUtils.toArrayWithNone(linkedList);
    }

    @Override
    public void setValue(Object value) {
        final ExtWsmZoneCounterBean bean = (ExtWsmZoneCounterBean) getBean();
        if (bean != null) {
            // Shown only for counter type 5; visibility is set before the value reaches the
            // parent.
            if (bean.getCounterType() == 5) {
                setVisible(true);
            }
            else {
                setVisible(false);
            }
        }
        super.setValue(value);
    }

    @Override
    public void arm() {
        super.arm();
        // The listener is attached only if a counterType editor is present, and destroy must run
        // to detach it.
        final PropertyEditor pe  = getEditor("counterType");
        if (pe != null) {
            pe.addPropertyChangeListener(typeListener, "value");
        }
    }

    @Override
    public void destroy() {
        final PropertyEditor pe = getEditor("counterType");
        if (pe != null) {
            pe.removePropertyChangeListener(typeListener, "value");
        }
        super.destroy();
    }
}
