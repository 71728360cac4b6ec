/*
 * Text field that accepts only hexadecimal digits. An inner document filters each insertion and
 * converts it to upper case, and it reads the field's cypher limit when each insertion happens.
 */
package axs.gui.components.varied;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field accepting only hexadecimal digits, shown upper case,
 * up to the given number of cyphers (0 means no limit).
 */
public class HexTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	private int cyphers;

	public HexTextField() {
		setDocument(new HexDocument());
	}

	/**
	 * Changing the limit also cuts existing text that is too long. For example, "ABCDEF" with a
	 * limit of 4 becomes "ABCD".
	 */
	public void setCyphers(int cyphers) {
		this.cyphers = cyphers;
		if (cyphers > 0 && getText().length() > cyphers) {
			setText(getText().substring(0, cyphers));
		}
	}

	private class HexDocument extends PlainDocument {

		private static final long serialVersionUID = 1L;

		public void insertString(int offset, String str, AttributeSet as) throws BadLocationException {
			if (str == null) {
				return;
			}
			for (int i = 0; i < str.length(); i++) {
				// A single non-hex character rejects the whole inserted string, including a pasted
				// one, with a beep.
				if (Character.digit(str.charAt(i), 16) < 0) {
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
			// The limit counts the length before insertion plus the new text. For example, with a
			// limit of 4, inserting "CDE" into "AB" gives 5, so the insertion is refused entirely
			// rather than cut.
			if (cyphers > 0 && getLength() + str.length() > cyphers) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			// Only the inserted text is upper-cased, so "ab" is stored as "AB".
			super.insertString(offset, str.toUpperCase(), as);
		}
	}
}
