/*
 * Listener on the type combo of one function key row: it shows only the value combo mapped to the
 * selected type in that row and hides the others.
 */
package axs.gui.bean.editors.button;

import axs.gui.util.IdItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JComboBox;

final class FunctionsKeysEditorClosure implements ActionListener {
  private final FunctionsKeysEditor editor;
  private final JComboBox typeCombo;
  private final int index;

  FunctionsKeysEditorClosure(FunctionsKeysEditor editor, JComboBox typeCombo, int index) {
    this.editor = editor;
    this.typeCombo = typeCombo;
    this.index = index;
  }

  public void actionPerformed(ActionEvent e) {
    IdItem selectedType = (IdItem) typeCombo.getSelectedItem();
    // access$000 yields a table keyed by row index and type item, and row(index) picks this row's
    // combos; a null selection matches no key, so every combo is hidden.
    Map<IdItem, JComboBox> combos = FunctionsKeysEditor.access$000(editor).row(Integer.valueOf(index));
    for (Map.Entry<IdItem, JComboBox> entry : combos.entrySet()) {
      entry.getValue().setVisible(entry.getKey().equals(selectedType));
    }
    // Revalidating makes the row lay out again after the visibility changes.
    typeCombo.revalidate();
  }
}
