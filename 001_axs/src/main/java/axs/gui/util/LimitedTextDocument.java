/*
 * Swing document that caps the total text length, at 255 characters unless another limit is given.
 */
package axs.gui.util;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedTextDocument extends PlainDocument {

	private static final long serialVersionUID = 1L;

	private static final int DEFAULT_MAX_CHARS = 255;

	private int maxChars;

	public LimitedTextDocument() {
		this(DEFAULT_MAX_CHARS);
	}

	public LimitedTextDocument(int maxChars) {
		super();
		this.maxChars = maxChars;
	}

	public void insertString(int offset, String str, AttributeSet as) throws BadLocationException {
		if (str == null) {
			return;
		}
		// A limit of zero or less disables the cap. An insertion that would exceed it is rejected
		// whole, not truncated, e.g. 250 characters plus a 10-character paste gives 260 > 255, so
		// it beeps and inserts nothing.
		if (maxChars > 0 && getLength() + str.length() > maxChars) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		super.insertString(offset, str, as);
	}
}
