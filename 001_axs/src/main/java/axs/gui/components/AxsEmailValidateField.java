package axs.gui.components;

import java.awt.Color;
import java.util.regex.Pattern;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Text field for an e-mail address, shown in red while the address is not valid.
 */
public class AxsEmailValidateField extends JTextField implements DocumentListener {

	private static final long serialVersionUID = 1L;

	private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w.-]+\\.[A-Za-z]{2,}$");

	private final Color validColor;

	public AxsEmailValidateField() {
		validColor = getForeground();
		getDocument().addDocumentListener(this);
	}

	/**
	 * @return <tt>true</tt> if the field is empty or holds a valid address
	 */
	public boolean isValidEmail() {
		String text = getText().trim();
		return text.length() == 0 || EMAIL.matcher(text).matches();
	}

	private void validateText() {
		setForeground(isValidEmail() ? validColor : Color.RED);
	}

	public void insertUpdate(DocumentEvent e) {
		validateText();
	}

	public void removeUpdate(DocumentEvent e) {
		validateText();
	}

	public void changedUpdate(DocumentEvent e) {
		validateText();
	}
}
