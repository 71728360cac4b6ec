package axs.gui.bean.editors.varied;

import java.util.Collection;
import java.util.Set;

/**
 * Shows the companies read again after a company has been stored, keeping the companies assigned.
 */
final class ExtCompanyReferenceEditorClosure3 implements Runnable {
  private final ExtCompanyReferenceEditor editor;
  private final Collection companies;

  ExtCompanyReferenceEditorClosure3(ExtCompanyReferenceEditor editor, Collection companies) {
    this.editor = editor;
    this.companies = companies;
  }

  @SuppressWarnings("unchecked")
  public void run() {
    Set assigned = ExtCompanyReferenceEditor.access$000(editor);
    ExtCompanyReferenceEditor.access$100(editor, companies);
    ExtCompanyReferenceEditor.access$200(editor, assigned);
  }
}
