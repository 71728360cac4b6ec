package axs.gui.bean.editors.combo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class TerminalEscortManagementComboEditorClosure implements PropertyChangeListener {
  private final TerminalEscortManagementComboEditor editor;

  TerminalEscortManagementComboEditorClosure(TerminalEscortManagementComboEditor editor) {
    this.editor = editor;
  }

  /**
   * Any property change recomputes the state: enabled only when not read-only and the access$000
   * result is not selected.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    editor.setEnabled(!editor.isReadOnly() && !TerminalEscortManagementComboEditor.access$000(editor).isSelected());
  }
}
