/*
 * Passes the number of ciphers chosen in this combo to the plantCode editor on each action. The
 * update is skipped when the plantCode editor is missing or of another type, or when the chosen
 * value is not a Number.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.text.CardFormatPlantCodeEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the chosen number of ciphers to the plant code editor.
 */
final class CardFormatPlantCodeCiphersComboEditorClosure implements ActionListener {
    private final CardFormatPlantCodeCiphersComboEditor editor;

    CardFormatPlantCodeCiphersComboEditorClosure(CardFormatPlantCodeCiphersComboEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        PropertyEditor plantCode = CardFormatPlantCodeCiphersComboEditor.access$000(editor, "plantCode");
        Object ciphers = editor.getValue();
        if (plantCode instanceof CardFormatPlantCodeEditor && ciphers instanceof Number) {
            ((CardFormatPlantCodeEditor) plantCode).setCiphers(((Number) ciphers).intValue());
        }
    }
}
