/*
 * Acronym text field capped at eight characters and 100 pixels wide. On top of the inherited
 * checks, it rejects a value that trims to "0".
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;

public class AcronymTextEditor extends TextFieldEditor {
  // METHODS
  @Override
  public boolean checkValidity() throws FormException {
    return super.checkValidity() && !"0".equals(textField.getText().trim());
  }

  @Override
  protected int getPreferredWidth() {
    return 100;
  }

  @Override
  protected int getTextLimit() {
    return 8;
  }
}
