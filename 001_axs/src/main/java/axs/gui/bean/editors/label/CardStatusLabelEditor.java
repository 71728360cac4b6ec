/*
 * Shows whether a card is assigned and, if so, to which system user, loading that user through
 * ServiceManager.
 */
package axs.gui.bean.editors.label;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.object.beans.BeanKey;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.SystemUserBean;

import java.rmi.RemoteException;

import javax.swing.SwingUtilities;

public class CardStatusLabelEditor extends LabelEditor {

    @Override
    public void setValue(Object value) {

        BeanKey key = (BeanKey) value;

        String text = "";
        SystemUserBean user = null;
        // An unassigned card skips the remote read, so user stays null and the tooltip is built
        // from null.
        boolean assigned = CardBean.isAssigned(key.id);
        if (!assigned)
            text = ResourceManager.getString("Card.notAssigned");
        else {
            try {
                user = (SystemUserBean) ServiceManager.instance().readBean(key.id, key.type);
            } catch (RemoteException ex) {
                GuiLogger.printEx(ex);

                // The error is reported later on the Swing event thread, while the label still
                // gets the "unknown" user text below.
                SwingUtilities.invokeLater(new CardStatusLabelEditorClosure(this, key, ex));
            }

            String suffix = ResourceManager.getString("Card.assigned");
            if (user != null)
                text = suffix + ": " + GuiUtils.userToString(user);
            else
                text = suffix + ": " + ResourceManager.getString("unknown");
        }

        getLabel().setText(text);
        getLabel().setToolTipText(GuiUtils.getTooltip(user));
    }

    /**
     * Static forwarder so code outside this class, such as the closure above, can report a loading
     * failure through errorLoading.
     */
    static void access$000(CardStatusLabelEditor editor, short kind, Throwable error, String detail) {
        editor.errorLoading(kind, error, detail);
    }

}
