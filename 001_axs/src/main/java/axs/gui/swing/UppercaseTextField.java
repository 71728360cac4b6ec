/*
 * Text field whose document turns every inserted string to upper case, so typed text, pasted text
 * and setText all end up upper-cased.
 */
package axs.gui.swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class UppercaseTextField extends AxsTextField {

	private static final long serialVersionUID = 1L;

	public UppercaseTextField() {
		super();
	}

	protected Document createDefaultModel() {
		return new UppercaseDocument();
	}

	static class UppercaseDocument extends PlainDocument {

		private static final long serialVersionUID = 1L;

		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			// Inserting null does nothing.
			if (str == null) {
				return;
			}
			super.insertString(offs, str.toUpperCase(), a);
		}
	}
}
