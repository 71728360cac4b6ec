package axs.gui.bean.editors.button;

import java.awt.event.ItemEvent;

/**
 * An editor that selects or deselects the option of Totem Device "offline"
 * field, also enabling/disabling the other check box downloadPendingTransactions,
 * since when Totem is Online it always download all Pending Transactions
 */
public class OfflineCheckBoxEditor extends CheckBoxEditor {
    
    @Override
    public void itemStateChanged(ItemEvent e) {
        setPropertyChanged(true);
        if (!(Boolean)getValue()) {
            setValue("downloadPendingTransactions", true);
        }
        setEnabled("downloadPendingTransactions", (Boolean)getValue());
    }    
    
}
