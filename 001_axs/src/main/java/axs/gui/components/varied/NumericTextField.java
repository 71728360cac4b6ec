/*
 * Text field limited to decimal digits. Its filtering document is also shared within the package,
 * where the limit can be changed after creation.
 */
package axs.gui.components.varied;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field accepting only decimal digits, up to the given number of cyphers.
 */
public class NumericTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	public NumericTextField(int cyphers) {
		// The cypher count doubles as the column width. A value of 0 means no length limit and
		// leaves the width to the text.
		super(cyphers);
		setDocument(new NumericDocument(cyphers));
	}

	static class NumericDocument extends PlainDocument {

		private static final long serialVersionUID = 1L;

		private int cyphers;

		NumericDocument(int cyphers) {
			this.cyphers = cyphers;
		}

		/**
		 * The new limit applies only to later insertions and does not cut existing text.
		 */
		void setCyphers(int cyphers) {
			this.cyphers = cyphers;
		}

		public void insertString(int offset, String str, AttributeSet as) throws BadLocationException {
			if (str == null) {
				return;
			}
			for (int i = 0; i < str.length(); i++) {
				// Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9. Any
				// other character rejects the whole inserted string with a beep.
				if (!Character.isDigit(str.charAt(i))) {
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
			// With a limit of 3 and "12" already entered, inserting "34" gives 4, which exceeds 3,
			// so nothing is inserted.
			if (cyphers > 0 && getLength() + str.length() > cyphers) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			super.insertString(offset, str, as);
		}
	}
}
