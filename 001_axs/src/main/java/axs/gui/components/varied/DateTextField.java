package axs.gui.components.varied;

import axs.gui.util.GuiLogger;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

/**
 * Text field for a date in the given format. A mask with <tt>#</tt>
 * places a digit at each <tt>#</tt>; any other mask is the initial text.
 */
public class DateTextField extends JFormattedTextField {

	private static final long serialVersionUID = 1L;

	private final DateFormat format;

	public DateTextField(DateFormat format, String mask) {
		this.format = format;
		if (mask != null && mask.indexOf('#') >= 0) {
			try {
				MaskFormatter formatter = new MaskFormatter(mask);
				formatter.setPlaceholderCharacter('_');
				formatter.install(this);
			}
			catch (ParseException ex) {
				GuiLogger.printEx(ex);
			}
		}
		else if (mask != null) {
			setText(mask);
		}
		setColumns(mask != null ? mask.length() : 10);
	}

	/**
	 * @return the date written in the field
	 * @throws ParseException if the text is not a date of the format
	 */
	public Date getDate() throws ParseException {
		return format.parse(getText());
	}

	public void setDate(Date date) {
		setText(date != null ? format.format(date) : "");
	}
}
