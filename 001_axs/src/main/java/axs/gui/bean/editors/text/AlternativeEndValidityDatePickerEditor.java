/*
 * End-of-validity date editor for the alternative window. Its start date comes from the
 * "alternativesStart" editor. An empty end date is invalid whenever the "alternativesEnabled"
 * check box exists and is selected.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.util.exceptions.FormException;

public class AlternativeEndValidityDatePickerEditor extends EndValidityDatePickerEditor {
  // METHODS
  @Override
  protected DatePickerEditor getStartEditor() {
    return (DatePickerEditor) getEditor("alternativesStart");
  }

  @Override
  public boolean checkValidity() throws FormException {
    boolean valid = super.checkValidity();

    if(valid && getLocalDate() == null) {
      CheckBoxEditor ce = (CheckBoxEditor) getEditor("alternativesEnabled");
      if(ce != null && ce.isSelected()) {
        valid = false;
      }
    }

    return valid;
  }
}
