package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiUtils;

import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

/**
 * Combo of external companies that follows a sibling "company" editor. build registers a listener
 * on that editor's "value" property and fills the list right away, and destroy removes the
 * listener. Each time the company changes, the combo gets a new model built from that editor's
 * external companies.
 */
public class ExternalCompanyComboEditor extends WithDescriptionOrderBeanComboEditor {
  /**
   * The listener object is built with this editor, so it can call back into getEditor and
   * companyChanged.
   */
  private final PropertyChangeListener companyListener = new ExternalCompanyComboEditorClosure(this);

  public ExternalCompanyComboEditor() {
  }

  @Override
  public void build() {
    super.build();
    PropertyEditor company = getEditor("company");
    if(company != null) {
      company.addPropertyChangeListener(companyListener, "value");
      // Fills the list once at build time, so the combo is not empty before the first change
      // event.
      companyChanged(company);
    }
  }
  
  @Override
  public void destroy() {
    PropertyEditor company = getEditor("company");
    if(company != null) {
      company.removePropertyChangeListener(companyListener, "value");
    }
    super.destroy();
  }

  @Override
  protected Object[] getComboValues() {
    return getComboValuesFromCompany(getEditor("company"));
  }

  private Object[] getComboValuesFromCompany(PropertyEditor editor) {
    // With no company editor on the form, the combo gets an empty list.
    if(editor == null) return new Object[0];
    // Casts to CompanyChangerComboEditor, so a "company" editor of any other type fails here.
    List list = Arrays.asList(((CompanyChangerComboEditor) editor).getExternalCompanies());
    // The sort mode comes from the description-ordering flag of the base class.
    return isDescriptionOrdered() ? GuiUtils.toSortedArrayWithDesc(list) : GuiUtils.toSortedArray(list);
  }

  private void companyChanged(PropertyEditor editor) {
    // Replaces the whole model rather than editing it, so any previous selection is dropped.
    getCombo().setModel(new DefaultComboBoxModel<Object>(getComboValuesFromCompany(editor)));
  }

  @Override
  protected short getComboBeanType() {
    return 12;
  }

  @Override
  protected int getPreferredWidth() {
    return 300;
  }

  /**
   * Static helper that exposes the private getEditor to other classes in this package.
   */
  static PropertyEditor access$000(ExternalCompanyComboEditor editor, String name) {
    return editor.getEditor(name);
  }

  /**
   * Static helper that exposes the private companyChanged to other classes in this package.
   */
  static void access$100(ExternalCompanyComboEditor editor, PropertyEditor companyEditor) {
    editor.companyChanged(companyEditor);
  }
}
