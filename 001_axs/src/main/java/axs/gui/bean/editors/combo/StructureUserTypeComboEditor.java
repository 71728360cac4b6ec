/*
 * Id-item combo offering the user types that GuiUtils returns for type codes 28, 29 and 30, with a
 * StructureUserTypeComboEditorClosure action listener attached to the combo after the parent
 * build.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiUtils;

public class StructureUserTypeComboEditor extends IdItemComboEditor {

  @Override
  public void build() {
    super.build();

    getCombo().addActionListener(new StructureUserTypeComboEditorClosure(this));
  }

  @Override
  protected Object[] getComboValues() {
    short[] types = new short[]{28, 29, 30};
    return GuiUtils.getUserTypes(types);
  }

  /**
   * Static accessor that lets the closure look up a sibling property editor by name through
   * getEditor.
   */
  static PropertyEditor access$000(StructureUserTypeComboEditor editor, String name) {
    return editor.getEditor(name);
  }
}
