/*
 * Toggles forced safety for the system user held by the editor. It asks the WSM, by a remote call,
 * to apply the flipped flag, and only after that call returns does it update the local bean and
 * pass the editor its value again. A RemoteException is logged and shown in an error dialog, and
 * the bean keeps its old flag.
 */
package axs.gui.bean.editors.button;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.rmi.RemoteException;

/**
 * Forces the safety of the edited system user on or off through the WSM.
 */
final class SafetyCheckBoxEditorClosure implements ActionListener {
    private final SafetyCheckBoxEditor editor;

    SafetyCheckBoxEditorClosure(SafetyCheckBoxEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        SystemUserBean bean = (SystemUserBean) SafetyCheckBoxEditor.access$000(editor);
        // With no bean there is no user to send, so the click does nothing.
        if (bean == null) {
            return;
        }
        // The new state is the opposite of the current one, e.g. a user with forced safety false
        // is sent true.
        boolean forced = !bean.isForcedSafety();
        BaseDescriptor wsm = ServiceManager.instance().getWsmBean();
        // The remote method receives the user id and the new flag, in that order.
        Serializable[] params = new Serializable[] { Integer.valueOf(bean.getId()), Boolean.valueOf(forced) };
        try {
            ServiceManager.instance().executeRemoteMethod(wsm.getId(), wsm.getType(), "setForcedSafety", params);
        } catch (RemoteException ex) {
            GuiLogger.printEx(ex);
            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] { ex.toString() }));
            return;
        }
        // This runs only after the remote call returns, so a thrown exception leaves the local
        // flag as it was.
        bean.setForcedSafety(forced);
        // Passing the current value back through setValue makes the editor handle it again now
        // that the bean has changed.
        editor.setValue(editor.getValue());
    }
}
