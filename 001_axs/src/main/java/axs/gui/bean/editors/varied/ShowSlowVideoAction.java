package axs.gui.bean.editors.varied;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

/**
 * Starts the slow video when the panel is shown and stops it when hidden (cameras that are not IP cameras).
 */
class ShowSlowVideoAction implements HierarchyListener {
    private final SlowVideoEditor editor;

    ShowSlowVideoAction(SlowVideoEditor editor) {
        this.editor = editor;
    }

    public void hierarchyChanged(HierarchyEvent e) {
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == 0 || SlowVideoEditor.access$1200(editor) != null) {
            return;
        }
        SlowVideoEditor.access$1100(editor, SlowVideoEditor.access$900(editor).isShowing());
    }
}
