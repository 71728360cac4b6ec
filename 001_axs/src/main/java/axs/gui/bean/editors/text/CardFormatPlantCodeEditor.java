/*
 * Hexadecimal plant-code editor built on HexTextField, whose digit count comes from the
 * "plantCodeCiphers" editor. arm registers it as a document listener once and destroy unregisters
 * it, so any edit while armed marks the property changed. getValue returns the trimmed text.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.HexTextField;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CardFormatPlantCodeEditor extends PropertyEditor implements DocumentListener {
  // MEMBERS
  private HexTextField textField;

  // METHODS
  @Override
  public void build() {
    super.build();
    this.textField = new HexTextField();
    textField.setPreferredSize(new Dimension(60, 25));
  }

  @Override
  public void arm() {
    // The isArmed guard keeps a second arm call from adding the listener twice.
    if (!isArmed()) {
      textField.getDocument().addDocumentListener(this);
    }
    super.arm();
  }

  @Override
  public void setReadOnly(boolean readOnly) {
    setEnabled(!readOnly);
    // Leaving read-only mode arms the editor, so edits start being tracked.
    if(!readOnly) {
      arm();
    }
    super.setReadOnly(readOnly);
  }

  @Override
  public void setEnabled(boolean enabled) {
    textField.setEnabled(enabled);
  }

  @Override
  public JComponent getComponentEditor() {
    return textField;
  }

  @Override
  public void setValue(Object value) {
    if (value != null) {
      // The digit count, which must be a Byte, is applied before the text. A null value leaves the
      // field as it is.
      byte cyphers = (Byte)getEditor("plantCodeCiphers").getValue();
      textField.setCyphers(cyphers);
      textField.setText((String)value);
    }
  }

  /**
   * Changes the digit count without touching the text.
   */
  public void setCiphers(int cyphers) {
    textField.setCyphers(cyphers);
  }

  @Override
  public Object getValue() {
    return textField.getText().trim();
  }

  // INTERFACE DOCUMENT LISTENER
  @Override
  public void changedUpdate(DocumentEvent documentEvent) {
    setPropertyChanged(true);
  }

  @Override
  public void insertUpdate(DocumentEvent documentEvent) {
    setPropertyChanged(true);
  }

  @Override
  public void removeUpdate(DocumentEvent documentEvent) {
    setPropertyChanged(true);
  }

  @Override
  public void destroy() {
    if (isArmed()) {
      textField.getDocument().removeDocumentListener(this);
    }
    super.destroy();
  }
}
