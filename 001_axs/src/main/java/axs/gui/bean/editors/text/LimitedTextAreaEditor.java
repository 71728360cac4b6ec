/*
 * Abstract text area editor sized by rows and columns in a 12-point monospaced font. Its document
 * caps total input at rows times columns characters, and Enter and Tab are disabled so neither can
 * be typed into the area.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.LimitedTextDocument;

import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentListener;

public abstract class LimitedTextAreaEditor extends TextAreaEditor implements DocumentListener {

   private final int rows;

   private final int columns;

   private final int chars;

   public LimitedTextAreaEditor(final int rows,
         final int columns) {

      this.rows = rows;
      this.columns = columns;
      // For example, 2 rows of 16 columns allow 32 characters in all.
      chars = rows * columns;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void build() {

      super.build();
      // The limited document has to be installed after super.build, which sets up textArea, and it
      // replaces the document that build left there.
      textArea.setDocument(new LimitedTextDocument(chars));

      // Binding Enter and Tab to "none" stops them from inserting a newline or tab character.
      textArea.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
            0),
            "none"); // disables \n
      textArea.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
            0),
            "none"); // disables tab
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getRows() {
      return rows;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected int getColumns() {
      return columns;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Font getTextFont() {
      return new Font("Monospaced",
            Font.PLAIN,
            12);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public JComponent getComponentEditor() {
      return textArea;
   }
}
