/*
 * On each action, the selected typology id drives the editor calls. apbGroupId receives typology
 * == 0, while secId and maxDisableSensor receive typology == 3.
 */
package axs.gui.bean.editors.combo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adapts the zone properties to the typology chosen: anti-passback (0), gate (1), input (2), security (3).
 */
final class ZoneTypologyComboEditorClosure implements ActionListener {
    private final ZoneTypologyComboEditor editor;

    ZoneTypologyComboEditorClosure(ZoneTypologyComboEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        int typology = editor.getSelectedId();
        ZoneTypologyComboEditor.access$000(editor, "apbGroupId", typology == 0);
        // Outside typology 3, access$100 gets secId with 0 before the flag call, so typology 1
        // passes 0 and then false.
        if (typology != 3) {
            ZoneTypologyComboEditor.access$100(editor, "secId", 0);
        }
        ZoneTypologyComboEditor.access$200(editor, "secId", typology == 3);
        ZoneTypologyComboEditor.access$300(editor, "maxDisableSensor", typology == 3);
        // Runs for every typology, after the flag calls.
        editor.setVisible("secId", true);
    }
}
