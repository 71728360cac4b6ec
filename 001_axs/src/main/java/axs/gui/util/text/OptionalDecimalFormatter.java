/*
 * Number formatter for optional fields: blank text parses to null instead of failing, and a null
 * value formats as empty text.
 */
package axs.gui.util.text;

import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.text.NumberFormatter;

public class OptionalDecimalFormatter extends NumberFormatter {

	private static final long serialVersionUID = 1L;

	public OptionalDecimalFormatter(DecimalFormat format) {
		super(format);
	}

	public Object stringToValue(String text) throws ParseException {
		// Whitespace-only text counts as blank; any other text goes to NumberFormatter and may
		// throw ParseException.
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		return super.stringToValue(text);
	}

	public String valueToString(Object value) throws ParseException {
		return value == null ? "" : super.valueToString(value);
	}
}
