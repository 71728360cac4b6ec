package axs.gui.bean.editors.label;

import axs.object.beans.BeanKey;

/**
 * Tells the operator that the user holding the card could not be read.
 */
final class CardStatusLabelEditorClosure implements Runnable {
    private final CardStatusLabelEditor editor;
    private final BeanKey key;
    private final Throwable error;

    CardStatusLabelEditorClosure(CardStatusLabelEditor editor, BeanKey key, Throwable error) {
        this.editor = editor;
        this.key = key;
        this.error = error;
    }

    public void run() {
        CardStatusLabelEditor.access$000(editor, key.type, error, String.valueOf(key.id));
    }
}
