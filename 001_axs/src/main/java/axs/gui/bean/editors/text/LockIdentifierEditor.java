/*
 * Property editor around a NumberTextField, limited to five cyphers by default, that marks the
 * property changed on any document edit. build must run first because it creates textField. arm
 * and destroy add and remove this editor as the document listener, each guarded by isArmed.
 * Read-only maps to disabled, and the value reads back as trimmed text.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.varied.NumberTextField;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiConstants;
import axs.gui.util.exceptions.FormException;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class LockIdentifierEditor extends PropertyEditor implements DocumentListener {

   /**
    * Default cypher count applied during build; setCiphers can change it afterwards.
    */
   private static final int IDENTIFIER_CYPHER = 5;

   private NumberTextField textField;

   /**
    * {@inheritDoc}
    */

   @Override
   public void build() {
      super.build();
      textField = new NumberTextField();
      textField.setPreferredSize(new Dimension(300,
            25));
      textField.addMouseListener(new CopyCutPasteMenu());
      // Required properties get the required-field background colour.
      if (getProperty().isRequired()) {
         textField.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
      }
      final Border b = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
      textField.setBorder(b);

      textField.setCyphers(IDENTIFIER_CYPHER);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void arm() {
      if (!isArmed()) {
         textField.getDocument().addDocumentListener(this);
      }
      super.arm();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setReadOnly(final boolean val) {
      this.setEnabled(!val);
      // Becoming editable arms the editor, so later edits start flagging the property as changed.
      if (!val) {
         arm();
      }
      super.setReadOnly(val);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean checkValidity() throws FormException {
      // Only a required property with blank text is invalid; a property that isn't required is
      // always valid.
      return !(getProperty().isRequired() && textField.getText().trim().length() == 0);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setEnabled(final boolean val) {
      textField.setEnabled(val);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public JComponent getComponentEditor() {
      return textField;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setValue(final Object value) {
      // A null value leaves the current text in place instead of clearing it.
      if (value != null) {
         textField.setText((String) value);
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Object getValue() {
      // Text is trimmed, so a field holding only spaces reads back as an empty string.
      return textField.getText().trim();
   }

   /**
    * @param cipher
    */
   public void setCiphers(final int cipher) {
      textField.setCyphers(cipher);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void changedUpdate(final DocumentEvent event) {
      // All three document callbacks set the same flag, whatever the kind of edit.
      setPropertyChanged(true);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void insertUpdate(final DocumentEvent event) {
      setPropertyChanged(true);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void removeUpdate(final DocumentEvent event) {
      setPropertyChanged(true);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void destroy() {
      if (isArmed()) {
         textField.getDocument().removeDocumentListener(this);
      }
      super.destroy();
   }

}
