/*
 * On each action it reads the selected Trax-like type and treats modem and GSM types alike as
 * modem. It passes that flag with offlineModeEnabled and its inverse with the three transfer
 * properties. It then switches the linkSettings editor to modem or ethernet.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.TraxSettingsEditor;
import axs.gui.util.GuiLogger;
import axs.util.TraxLikeType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapts the link and the transfer options of the device to the Trax-like type chosen:
 * modem types call the plant, the others are reached on ethernet.
 */
final class TraxLikeTypeIdComboEditorClosure implements ActionListener {
    private final TraxLikeTypeIdComboEditor editor;

    TraxLikeTypeIdComboEditorClosure(TraxLikeTypeIdComboEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        TraxLikeType type = editor.getTraxLikeType();
        if (type == null) {
            // With no type selected, nothing is changed and the earlier settings stay.
            return;
        }
        GuiLogger.debug(PropertyEditor.class, "trax like type " + type.getName() + " for bean type "
            + TraxLikeTypeIdComboEditor.access$000(editor) + " in " + TraxLikeTypeIdComboEditor.access$600(editor));
        // A GSM type counts as modem, so it passes true for offlineModeEnabled and false for
        // downloadPendingTransactions.
        boolean modem = type.isModem() || type.isGsm();
        TraxLikeTypeIdComboEditor.access$100(editor, "offlineModeEnabled", modem);
        TraxLikeTypeIdComboEditor.access$200(editor, "downloadPendingTransactions", !modem);
        TraxLikeTypeIdComboEditor.access$300(editor, "sendTablesOnConfiguration", !modem);
        TraxLikeTypeIdComboEditor.access$400(editor, "sendProceduresOnConfiguration", !modem);
        PropertyEditor link = TraxLikeTypeIdComboEditor.access$500(editor, "linkSettings");
        // Skipped when linkSettings is missing or of another type; the flag calls above have
        // already run.
        if (link instanceof TraxSettingsEditor) {
            if (modem) {
                ((TraxSettingsEditor) link).setModem();
            } else {
                ((TraxSettingsEditor) link).setEthernet();
            }
        }
    }
}
