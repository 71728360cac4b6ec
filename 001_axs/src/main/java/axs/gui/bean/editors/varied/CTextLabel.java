package axs.gui.bean.editors.varied;

import java.awt.Font;

/**
 * A heading of the calendar grid: a day of the week, a month or a day number.
 */
class CTextLabel extends CLabel {
	private static final long serialVersionUID = 1L;

	CTextLabel(CalendarEditor editor, String text) {
		super(editor, text);
		// Keeps the current font's family and size and only makes it bold.
		setFont(getFont().deriveFont(Font.BOLD));
	}
}
