/*
 * Lists the transaction type descriptors read for bean type 21 and converts between the selected
 * descriptor and its transaction type mask, which is the editor's value as a Byte. getCollection
 * supplies the entries, getValue and setValue map masks to and from combo rows, and print turns a
 * mask back into a display name. When the service key reports the access module as disabled,
 * descriptors whose mask marks access control are left out.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.util.TransactionMask;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.TransactionTypeDescriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class TransactionTypeComboEditor extends BeanComboEditor {

    @Override
    protected short getComboBeanType() {
        return 21;
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }

    @Override
    protected Collection getCollection() throws RemoteException {
        Collection coll = ServiceManager.instance().readDescriptor(getComboBeanType());
        //hide access control filtering if feature is not enabled
        if (ServiceManager.instance().getKey().isAccessModuleEnabled()) {
            return coll;
        } else {
            // A new list is built, so the collection returned by readDescriptor is not altered
            // while it is filtered.
            Collection notAccessCtrlColl = new ArrayList();
            for (Iterator i = coll.iterator(); i.hasNext();) {
                TransactionTypeDescriptor descr = (TransactionTypeDescriptor)i.next();
                if (!(new TransactionMask(descr.getTransactionTypeMask())).isAccessControl()) {
                    notAccessCtrlColl.add(descr);
                }
            }
            return notAccessCtrlColl;
        }
    }

    @Override
    public Object getValue() {
        Object obj = combo.getSelectedItem();
        if (obj != null) {
            // The mask is narrowed to a byte, so the returned value holds only its low eight bits.
            return new Byte((byte)((TransactionTypeDescriptor)obj).getTransactionTypeMask());
        } else {
            return null;
        }
    }

    @Override
    public void setValue(Object value) {
        if (value != null) {
            byte tmask = (Byte)value;
            // Scans the current rows in order; the first row whose mask equals the byte is
            // selected and the method returns, so a later row with the same mask is never chosen.
            for (int i = 0; i < combo.getItemCount(); i++) {
                TransactionTypeDescriptor transactionTypeDescr = (TransactionTypeDescriptor)combo.getItemAt(i);
                if (transactionTypeDescr.getTransactionTypeMask() == tmask) {
                    combo.setSelectedIndex(i);
                    return;
                }
            }
        }
        // Reached on a null value or when no row matches; index -1 leaves the combo with no
        // selection.
        combo.setSelectedIndex(-1);
    }

    @Override
    public String print(ExtCoreBean bean, Object value) {
        if (value == null) {
            return super.print(bean, value);
        }

        if (value instanceof Byte) {
            byte tmask = ((Byte)value).byteValue();
            // A zero mask prints the localized none text without searching the entries.
            if (tmask == 0) {
                return ResourceManager.getString("none");
            }
        }
        byte tmask = (Byte)value;
        Object values[] = getComboValues();
        // Otherwise the entries from getComboValues are searched for the same mask and the
        // matching descriptor's name is printed; with no match, the raw value goes to the base
        // print.
        for (int i = 0; i < values.length; i++) {
            TransactionTypeDescriptor descrTransaction = (TransactionTypeDescriptor)values[i];
            if (descrTransaction.getTransactionTypeMask() == tmask) {
                return super.print(bean, new String(descrTransaction.getName()));
            }
        }
        return super.print(bean, value);
    }
}
