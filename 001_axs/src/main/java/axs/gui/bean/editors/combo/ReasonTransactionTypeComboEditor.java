/*
 * Combo of transaction-type descriptors for combo bean type 21. When the access module is
 * disabled, it hides the types whose mask reports access control. The edited value is converted
 * both ways: getValue wraps the selected descriptor's mask byte in a TransactionMask, and setValue
 * accepts either a TransactionMask or a Byte.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiUtils;
import axs.util.TransactionMask;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.TransactionTypeDescriptor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * La combo dedicata alla scelta del tipo di transazione in caso di errore di transito.
 */

public class ReasonTransactionTypeComboEditor extends BeanComboEditor {

	protected short getComboBeanType() {
		return 21;
	}

	protected Object[] getDescriptors() throws RemoteException {
		return GuiUtils.toArrayWithNone(getCollection());
	}

	protected int getPreferredWidth() {
		return 250;
	}

	protected Collection getCollection() throws RemoteException	{
		// Nascondo la tipologia ACCESSO se il modulo accessi NON e' abilitato.
		final Collection descs = ServiceManager.instance().readDescriptor(getComboBeanType());
		// With the module enabled, the descriptors are returned as read. Otherwise a filtered copy
		// is built, keeping each descriptor whose TransactionMask does not report isAccessControl.
		if (ServiceManager.instance().getKey().isAccessModuleEnabled())
		    return descs; 
		else {
		    ArrayList descs_user_only = new ArrayList();
		    TransactionMask tm;
		    Iterator iter = descs.iterator();
		    while (iter.hasNext()) {
		        TransactionTypeDescriptor ttd = (TransactionTypeDescriptor)iter.next();
		        tm = new TransactionMask( ttd.getTransactionTypeMask() );
		        if ( !tm.isAccessControl() ) // Filtra
		            descs_user_only.add( ttd );
		    }
		    return descs_user_only;
		}
	}

	public Object getValue() {
		Object obj = combo.getSelectedItem();
		if (obj == null)
			return null;
        // Any selected item that is not a TransactionTypeDescriptor yields a TransactionMask built
        // from 0.
        byte tid = obj instanceof TransactionTypeDescriptor ? ((TransactionTypeDescriptor)obj).getTransactionTypeMask() : 0; 
		return new TransactionMask(tid);
	}

	public void setValue(Object value) {
	    if (value == null) {
	        // Index -1 clears the selection.
	        combo.setSelectedIndex(-1);
	        return;
	    }
	    // A TransactionMask supplies getTransactionType; any other value is cast to Byte and
	    // throws ClassCastException if it is not one.
	    byte tid = value instanceof TransactionMask ? ((TransactionMask)value).getTransactionType() : ((Byte)value).byteValue();
		for( int i= 0; i<combo.getItemCount(); i++ )
			if (combo.getItemAt(i) instanceof TransactionTypeDescriptor && ((TransactionTypeDescriptor)combo.getItemAt(i)).getTransactionTypeMask() == tid) {
				combo.setSelectedIndex(i);
				return;
			}
		// When no descriptor's mask equals tid, the first item is selected instead.
		combo.setSelectedIndex(0);
	}
	
	/**
	 * Stampa a partire dal bean e dal valore passati, usando il nome del tipo di transazione se presente
	 */
	public String print(ExtCoreBean bean, Object value) {
		// The value must be a Byte and is matched against each descriptor's mask; the descriptor's
		// name is printed on a match, and the raw value is printed otherwise.
		if (value == null)	
			return super.print(bean, value);
		byte tid = ((Byte)value).byteValue();
		Object []values = getComboValues();
		for (int i = 0; i < values.length; i++) {
			TransactionTypeDescriptor ttd = (TransactionTypeDescriptor)values[i];
			if (ttd.getTransactionTypeMask() == tid)
				return super.print(bean, new String(ttd.getName()));
		}
		return super.print(bean, value);
	}

}
