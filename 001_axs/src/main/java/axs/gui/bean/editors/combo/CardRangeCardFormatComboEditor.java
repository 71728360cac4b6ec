/*
 * When a card format is picked, reads its bean of kind 14 by descriptor id and passes its
 * card-code cipher count to the start and end card-code text editors, where present.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.text.CardRangeCardCodeTextEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.rmi.RemoteException;

public class CardRangeCardFormatComboEditor extends CardFormatComboEditor {

    protected void comboValueChanged() {
        // Marked changed before the null check, so clearing the selection still counts as a
        // change.
        setPropertyChanged(true);
        if (combo.getSelectedItem() != null) {
            int descrId = ((BaseDescriptor) combo.getSelectedItem()).getId();
            try {
                CardFormatBean crf = (CardFormatBean) ServiceManager.instance().readBean(descrId, (short) 14);
                byte size = crf.getCardCodeCiphers();  //necesitamos saber cuantas cifras es la card_code de este card_format
                PropertyEditor editor = getEditor("startCardCode");
                if (editor != null) {
                    // The internal-change flag is copied onto the target editor only around
                    // setCyphers, so an internal format change also updates the code editors as
                    // internal, and the flag is cleared afterwards.
                    if (isInternalChange()) {
                        editor.setInternalChange(true);
                    }
                    ((CardRangeCardCodeTextEditor) editor).setCyphers(size);
                    if (isInternalChange()) {
                        editor.setInternalChange(false);
                    }
                }
                editor = getEditor("endCardCode");
                if (editor != null) {
                    if (isInternalChange()) {
                        editor.setInternalChange(true);
                    }
                    ((CardRangeCardCodeTextEditor) editor).setCyphers(size);
                    if (isInternalChange()) {
                        editor.setInternalChange(false);
                    }
                }
            } catch (RemoteException e) {
                // The read comes first, so a remote failure is logged and both editors keep their
                // previous cipher counts.
                GuiLogger.printEx(e);
            }
        }
    }
}
