package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.util.WrapperUtils;
import axs.wsm.beans.BeanUtils;
import axs.wsm.descriptor.CardFormatDescriptor;

import gnu.trove.TByteIntHashMap;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

public class CardFormatFormatIdComboEditor extends BeanComboEditor {

    // card format id -> descriptor id
    private final TByteIntHashMap m;

    public CardFormatFormatIdComboEditor() {
        m = new TByteIntHashMap();
        mapFormatIdtId();
    }

    /**
     * Return the bean type to retrieve descriptors to fill up the combo
     *
     * @return the card format bean type
     */
    protected short getComboBeanType() {
        return 14;
    }

    /**
     * Get preferred with of the editor. Do not consider the parent panel layout so the
     * editor would not be resized. Returned only in case there is no default selection in combo
     *
     * @return the preferred width in case no selection in combo
     */
    protected int getPreferredWidth() {
        return 250;
    }


    /**
     * Gets the value of the editor.
     *
     * @return Value of the property
     */
    public Object getValue() {
        if (combo == null) {
            return null;
        }
        Object selected = combo.getSelectedItem();
        if (selected != null) {
            return new Integer(((CardFormatDescriptor) selected).getCardFormatId());
        } else {
            return null;
        }
    }

    public void setValue(Object value) {
        boolean found = false;
        boolean useSurrogate = false;
        byte v = (byte) WrapperUtils.getInt((Integer) value);
        int id = m.get(v);
        if (v != 0) {
            found = GuiUtils.selectId(combo, id, !allowUnknown);
            if (!found && allowUnknown && (id != 0)) {
                useSurrogate = true;
            }
        }
        if (useSurrogate) {
            if (!surrogateElement) {
                backupModel = combo.getModel();
                surrogateElement = true;
            }
            combo.setModel(new DefaultComboBoxModel(new Object[]{getUnknownDescriptor(id)}));
            combo.setSelectedIndex(0);
        } else {
            if (surrogateElement) {
                combo.setModel(backupModel);
                backupModel = null;
                surrogateElement = false;
            }
            if (!found) {
                if (!BeanUtils.isNew(getBean())) {
                    GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + toString());
                    if (!isReadOnly()) {
                        setPropertyChanged(true);
                    }
                }
            }
        }
        setEnabled(!isReadOnly());
    }

    private void mapFormatIdtId() {
        GuiLogger.debug(getClass(), "Build map");
        try {
            Collection cardFormatList = (Collection) ServiceManager.instance().readDescriptor((short) 14);
            for (Iterator i = cardFormatList.iterator(); i.hasNext();) {
                CardFormatDescriptor cfd = (CardFormatDescriptor) i.next();
                m.put(cfd.getCardFormatId(), cfd.getId());
            }
        } catch (RemoteException e) {
            GuiLogger.error(getClass(), "Build map error", e);
        }
    }
}
