package axs.gui.components.varied;

import javax.swing.JTextField;

/**
 * Text field accepting only decimal digits; the number of cyphers
 * can be changed (0 means no limit).
 */
public class NumberTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	private final NumericTextField.NumericDocument document;

	public NumberTextField() {
		document = new NumericTextField.NumericDocument(0);
		setDocument(document);
	}

	public void setCyphers(int cyphers) {
		document.setCyphers(cyphers);
		if (cyphers > 0 && getText().length() > cyphers) {
			setText(getText().substring(0, cyphers));
		}
	}
}
