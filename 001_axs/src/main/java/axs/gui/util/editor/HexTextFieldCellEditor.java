/*
 * Table cell editor for hexadecimal text. Its document rejects any insertion that contains a
 * non-hex character and upper-cases the rest. Stopping the edit also runs the optional validator
 * on the whole text, and a failure beeps and keeps the editor open.
 */
package axs.gui.util.editor;

import java.awt.Toolkit;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import com.google.common.base.Predicate;

public class HexTextFieldCellEditor extends DefaultCellEditor {

	private static final long serialVersionUID = 1L;

	private final Predicate<String> validator;

	public HexTextFieldCellEditor(Predicate<String> validator) {
		super(new JTextField());
		this.validator = validator;
		((JTextField) getComponent()).setDocument(new HexDocument());
		// Editing starts on a double click.
		setClickCountToStart(2);
	}

	public boolean stopCellEditing() {
		String text = ((JTextField) getComponent()).getText();
		if (validator != null && !validator.apply(text)) {
			Toolkit.getDefaultToolkit().beep();
			return false;
		}
		return super.stopCellEditing();
	}

	private static class HexDocument extends PlainDocument {

		private static final long serialVersionUID = 1L;

		public void insertString(int offset, String str, AttributeSet as) throws BadLocationException {
			if (str == null) {
				return;
			}
			for (int i = 0; i < str.length(); i++) {
				// One bad character rejects the whole insertion, so pasting "1G" inserts nothing.
				if (Character.digit(str.charAt(i), 16) < 0) {
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
			super.insertString(offset, str.toUpperCase(), as);
		}
	}
}
