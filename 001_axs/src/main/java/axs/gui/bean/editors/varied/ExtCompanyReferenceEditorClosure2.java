/*
 * A Runnable that drops a deleted company, looked up by its id, from the editor's lookup map and
 * company list. It then restores the assigned set that was taken before the removal.
 */
package axs.gui.bean.editors.varied;

import axs.wsm.descriptor.Descriptor;

import java.util.Set;

/**
 * Removes a deleted company from the companies offered and assigned.
 */
final class ExtCompanyReferenceEditorClosure2 implements Runnable {
  private final ExtCompanyReferenceEditor editor;
  private final Integer companyId;

  ExtCompanyReferenceEditorClosure2(ExtCompanyReferenceEditor editor, Integer companyId) {
    this.editor = editor;
    this.companyId = companyId;
  }

  @SuppressWarnings("unchecked")
  public void run() {
    Descriptor company = (Descriptor) ExtCompanyReferenceEditor.access$300(editor).get(companyId);
    // An id that is not in the lookup map makes the run do nothing.
    if (company == null) {
      return;
    }
    // The editor is marked changed only when this call returns true and the editor is armed.
    if (ExtCompanyReferenceEditor.access$500(editor, ExtCompanyReferenceEditor.access$400(editor), company) && editor.isArmed()) {
      editor.setPropertyChanged(true);
    }
    ExtCompanyReferenceEditor.access$600(editor).remove(company);
    // The assigned set is captured before the map entry is removed and is handed back afterwards.
    Set assigned = ExtCompanyReferenceEditor.access$000(editor);
    ExtCompanyReferenceEditor.access$300(editor).remove(companyId);
    ExtCompanyReferenceEditor.access$200(editor, assigned);
  }
}
