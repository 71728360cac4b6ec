/*
 * Document listener that sets the editor's changed flag on any insert, remove or attribute change
 * of the watched document. It never looks at the text, so typing a character and deleting it again
 * still leaves the flag set.
 */
package axs.gui.bean.editors.varied;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Marks the documents changed when a document type is typed in.
 */
final class VisitorDocumentsEditorClosure implements DocumentListener {
  private final VisitorDocumentsEditor editor;

  VisitorDocumentsEditorClosure(VisitorDocumentsEditor editor) {
    this.editor = editor;
  }

  public void changedUpdate(DocumentEvent e) {
    editor.setPropertyChanged(true);
  }

  public void insertUpdate(DocumentEvent e) {
    editor.setPropertyChanged(true);
  }

  public void removeUpdate(DocumentEvent e) {
    editor.setPropertyChanged(true);
  }
}
