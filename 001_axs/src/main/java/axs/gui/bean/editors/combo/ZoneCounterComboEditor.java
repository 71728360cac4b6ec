/*
 * Combo editor whose choices are descriptors read from the server for bean type 2, sorted and
 * turned into an array by GuiUtils.toArrayWithNone. Its visibility follows the bean's counter
 * type: it is hidden when the type is 5, the opposite of ZoneSummaryComboEditor. arm registers a
 * listener on the counterType editor's value and destroy removes it, so the two calls must be
 * paired.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.wsm.beans.ExtWsmZoneCounterBean;

import java.beans.PropertyChangeListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Editor grafico di una proprietà di una Access (ZoneDescriptor).
 * <P>
 * Vengono impostati i valori possibili in modo automatico leggendo il descrittore dal server
 * attraverso l'interfaccia remota.
 */
public class ZoneCounterComboEditor extends BeanComboEditor {

    /**
     * Kept in a final field so destroy removes the very instance that arm added.
     */
    private final PropertyChangeListener typeListener = new ZoneCounterComboEditorClosure(this);


    @Override
    protected short getComboBeanType() {
        return 2;
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }

    @Override
    protected Object[] getDescriptors() throws RemoteException {
        final LinkedList linkedList = new LinkedList();
        // A null collection skips sorting and leaves the list empty before conversion.
        final Collection collection = ServiceManager.instance().readDescriptor(getComboBeanType());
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
            // Counter type 5 is the id that ZoneCounterTypeComboEditor labels with
            // WsmZoneCounter.typeSummary; visibility is updated before the value is passed to the
            // parent.
            if (bean.getCounterType() == 5) {
                setVisible(false);
            }
            else {
                setVisible(true);
            }
        }
        super.setValue(value);
    }

    @Override
    public void arm() {
        super.arm();
        // The listener is only attached when a sibling editor named counterType exists.
        final PropertyEditor ed = getEditor("counterType");
             if (ed != null) {
                 ed.addPropertyChangeListener(typeListener,"value");
             }
    }

    @Override
    public void destroy() {
        // Looks up the same sibling by name; if it is absent nothing is removed.
        final PropertyEditor ed = getEditor("counterType");
             if (ed != null) {
                 ed.removePropertyChangeListener(typeListener,"value");
             }
        super.destroy();
    }
}
