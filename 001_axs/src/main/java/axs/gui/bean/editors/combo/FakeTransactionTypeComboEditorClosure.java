package axs.gui.bean.editors.combo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Enables the editor only while its phase of the fake transactions is enabled.
 */
final class FakeTransactionTypeComboEditorClosure implements PropertyChangeListener {
  private final FakeTransactionTypeComboEditor editor;

  FakeTransactionTypeComboEditorClosure(FakeTransactionTypeComboEditor editor) {
    this.editor = editor;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    FakeTransactionTypeComboEditor.access$002(editor, Boolean.TRUE.equals(evt.getNewValue()));
    editor.setEnabled(!editor.isReadOnly());
  }
}
