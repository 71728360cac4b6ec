package axs.gui.bean.editors.varied;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Suspends the slow video while another tab of the viewer is shown.
 */
final class SlowVideoEditorClosure implements ChangeListener {
    private final SlowVideoEditor editor;

    SlowVideoEditorClosure(SlowVideoEditor editor) {
        this.editor = editor;
    }

    public void stateChanged(ChangeEvent e) {
        VideoDaemon video = SlowVideoEditor.access$100(editor);
        if (video != null) {
            video.verifySuspend();
        }
    }
}
