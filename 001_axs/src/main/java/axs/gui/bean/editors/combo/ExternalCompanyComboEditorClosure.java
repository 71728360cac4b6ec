/*
 * On any property change, finds the company editor and passes it to access$100. When no company
 * editor exists, the event is ignored.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ExternalCompanyComboEditorClosure implements PropertyChangeListener {
  private final ExternalCompanyComboEditor editor;

  ExternalCompanyComboEditorClosure(ExternalCompanyComboEditor editor) {
    this.editor = editor;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    PropertyEditor company = ExternalCompanyComboEditor.access$000(editor, "company");
    if (company != null) {
      ExternalCompanyComboEditor.access$100(editor, company);
    }
  }
}
