/*
 * Plant-code number field whose required length comes from the sibling "plantCodeCiphers" editor.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.exceptions.FormException;

public class CardFormatPlantCodeTextEditor extends GenericNumberTextEditor {
  // METHODS
  @Override
  public boolean checkValidity() throws FormException {
    String text = textField.getText().trim();
    Byte cyphers = (Byte)getEditor("plantCodeCiphers").getValue();
    // The Byte is unboxed for the comparison, and a mismatch throws a FormException instead of
    // returning false.
    if (text.length() != cyphers) {
      throw new FormException("FormException.invalidCardFormatPlantCode");
    }
    return true;
  }

  @Override
  protected int getTextLimit() {
    // Input is capped at 7 characters, whatever the configured cipher count.
    return 7;
  }

  @Override
  public void setValue(Object value) {
    // Null leaves the field unchanged; otherwise the string is cut to the cipher count, e.g.
    // "12345" with 3 becomes "123".
    if (value != null) {
      byte cyphers = (Byte)getEditor("plantCodeCiphers").getValue();
      super.setValue(((String)value).substring( 0, cyphers ));
    }
  }
}
