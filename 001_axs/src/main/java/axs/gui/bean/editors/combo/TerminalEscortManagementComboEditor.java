/*
 * Id-item combo of escort management modes whose enabled state is tied to a check box editor
 * passed at construction. arm attaches a listener to that editor's value property, destroy
 * detaches it if the combo is armed, and setEnabled keeps the combo disabled while the check box
 * is selected.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

import com.google.common.base.Preconditions;

import java.beans.PropertyChangeListener;

/**
 * To configure the different escort management for terminal entrance/exit
 *
 */
public class TerminalEscortManagementComboEditor extends IdItemComboEditor {
  /**
   * Id 4 is listed before id 3, and getComboValues returns this array unchanged, so this is the
   * displayed order.
   */
  private Object[] values = new Object[] {
      new IdItem(0, ResourceManager.getString("Terminal.escortNotManaged")),
      new IdItem(1, ResourceManager.getString("Terminal.escortAuthLevelFirstCard")),
      new IdItem(2,ResourceManager.getString("Terminal.escortAuthLevelBothCard")),
      new IdItem(4, ResourceManager.getString("Terminal.escortAuthLevelSecondCard")),
      new IdItem(3,ResourceManager.getString("Terminal.escortAuthLevelSecondCardIfFirstNoLda"))
  };
  private final CheckBoxEditor selectedEditor;
  private final PropertyChangeListener selectedListener = new TerminalEscortManagementComboEditorClosure(this);


  public TerminalEscortManagementComboEditor(CheckBoxEditor selectedEditor) {
    // Null is rejected at once with a NullPointerException from Preconditions, since every later
    // method dereferences this editor.
    this.selectedEditor = Preconditions.checkNotNull(selectedEditor);
  }

  @Override
  public void arm() {
    // The isArmed guard stops repeated arm calls from registering the listener twice; super.arm
    // runs afterwards, so isArmed still shows the earlier state here.
    if (!isArmed()) {
      this.selectedEditor.addPropertyChangeListener(this.selectedListener, "value");
    }
    super.arm();
  }

  @Override
  public void destroy() {
    // Only an armed editor has registered the listener, so only an armed editor removes it.
    if (isArmed()) {
      this.selectedEditor.removePropertyChangeListener(this.selectedListener, "value");
    }
    super.destroy();
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Enabled only when requested and the check box is unticked, so setEnabled(true) with the box
    // ticked still disables the combo.
    super.setEnabled(enabled && !this.selectedEditor.isSelected());
  }

  @Override
  protected Object[] getComboValues() {
    return values;
  }

  @Override
  protected int getPreferredWidth() {
    return 250;
  }

  static CheckBoxEditor access$000(TerminalEscortManagementComboEditor editor) {
    return editor.selectedEditor;
  }

}
