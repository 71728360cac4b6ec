package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.util.MathUtils;
import axs.wsm.descriptor.CardEncodingDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CardEncodingComboEditor extends BeanComboEditor {
    final String stringDftEncode;

    public CardEncodingComboEditor(String stringDftEncode) {
        this.stringDftEncode = stringDftEncode;
    }

    /**
     * Return the bean type to retrieve descriptors to fill up the combo
     *
     * @return the card encoding bean type
     */
    protected short getComboBeanType() {
        return 211;
    }

    /**
     * Get preferred with of the editor. Do not consider the parent panel layout so the
     * editor would not be resized. Returned only in case there is no default selection in combo
     *
     * @return the preferred width in case no selection in combo
     */
    protected int getPreferredWidth() {
        return 300;
    }

    protected Object[] getDescriptors() throws RemoteException {
        List list = new ArrayList();
        list.add(GuiUtils.getDummyDescriptor(ResourceManager.getString(stringDftEncode), ""));
        Collection desArr = getCollection();
        if (desArr != null) {
            list.addAll(desArr);
        }
        Collections.sort(list, ComparatorFactory.getDescriptorComparator());

        return GuiUtils.toArray(list);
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
            int id = ((Descriptor) selected).getId();
            if (id == 0) {
                return (byte) 0;
            }
            // negative ids stand for encodings without a descriptor
            if (id < 0) {
                return (byte) -id;
            }
            if (selected instanceof CardEncodingDescriptor) {
                return ((CardEncodingDescriptor) selected).getCardEncodingId();
            }
        }
        return null;
    }

    /**
     * Sets the value of the editor.
     *
     * @param value the value being edited
     */
    public void setValue(Object value) {
        byte valueB = (Byte) value;
        if (valueB == 0) {
            super.setValue(0);
        } else {
            super.setValue(searchId(valueB));
        }
    }

    private int searchId(byte value) {
        Object[] decs = getComboValues();
        for (Object d : decs) {
            if (d instanceof CardEncodingDescriptor) {
                CardEncodingDescriptor ced = (CardEncodingDescriptor) d;
                if (ced.getCardEncodingId() == value) {
                    return ced.getId();
                }
            }
        }
        return -MathUtils.getUnsignedByte(value);
    }

}
