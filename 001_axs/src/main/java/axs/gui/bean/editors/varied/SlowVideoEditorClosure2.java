/*
 * Action listener that hands the action command, parsed as an int, to the editor's video daemon as
 * its quality.
 */
package axs.gui.bean.editors.varied;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets the quality (compression) of the slow video images.
 */
final class SlowVideoEditorClosure2 implements ActionListener {
    private final SlowVideoEditor editor;

    SlowVideoEditorClosure2(SlowVideoEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent e) {
        VideoDaemon video = SlowVideoEditor.access$100(editor);
        // With no daemon the action is ignored; a non-numeric command makes parseInt throw
        // NumberFormatException.
        if (video != null) {
            video.setQuality(Integer.parseInt(e.getActionCommand()));
        }
    }
}
