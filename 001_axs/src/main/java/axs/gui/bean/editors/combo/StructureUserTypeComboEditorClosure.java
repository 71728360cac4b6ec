/*
 * On each action it fetches the editor keyed attributes through access$000. When that editor is a
 * StructureCfgEditor, it passes it the id now selected in this combo.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.StructureCfgEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Tells the attribute configuration which type of user the structure applies to.
 */
final class StructureUserTypeComboEditorClosure implements ActionListener {
  private final StructureUserTypeComboEditor editor;

  StructureUserTypeComboEditorClosure(StructureUserTypeComboEditor editor) {
    this.editor = editor;
  }

  public void actionPerformed(ActionEvent e) {
    PropertyEditor attributes = StructureUserTypeComboEditor.access$000(editor, "attributes");
    // A null result also fails instanceof, so a form without that editor does nothing.
    if (attributes instanceof StructureCfgEditor) {
      ((StructureCfgEditor) attributes).setUserType(editor.getSelectedId());
    }
  }
}
