package axs.gui.util;

import static org.junit.Assert.assertEquals;

import axs.gui.util.models.LetterOrDigitLimitedDocument;
import axs.gui.util.models.NumericLimitedDocument;

import javax.swing.JTextField;

import org.junit.Test;

public class LimitedTextDocumentTest {

	@Test
	public void fieldsHoldNoMoreThanTheLimit() {
		JTextField field = new JTextField();
		// Sixteen characters is the limit, so the 16-character texts below fit exactly.
		field.setDocument(new LimitedTextDocument(16));
		field.setText("0123456789abcdef");
		// A 17th character is refused as a whole, so the text stays as it was.
		field.replaceSelection("g");
		assertEquals("0123456789abcdef", field.getText());
		field.setText("fedcba9876543210");
		assertEquals("fedcba9876543210", field.getText());
		// setText removes the old text and then inserts the new one; the insert of 17 characters
		// is refused, so the field ends empty rather than cut to 16.
		field.setText("0123456789abcdefg");
		assertEquals("", field.getText());
	}

	@Test
	public void documentsRefuseCharactersOutsideTheirRule() {
		JTextField number = new JTextField();
		number.setDocument(new NumericLimitedDocument(2));
		number.setText("1a");
		assertEquals("", number.getText());
		number.setText("345");
		assertEquals("", number.getText());
		number.setText("34");
		assertEquals("34", number.getText());
		JTextField code = new JTextField();
		code.setDocument(new LetterOrDigitLimitedDocument(8));
		code.setText("AB-1");
		assertEquals("", code.getText());
		// A space is accepted here even though it is neither a letter nor a digit, while "-" is
		// refused.
		code.setText("Ab 12");
		assertEquals("Ab 12", code.getText());
	}
}
