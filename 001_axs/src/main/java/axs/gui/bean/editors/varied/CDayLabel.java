package axs.gui.bean.editors.varied;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * A day of the calendar: its number shown, its full date as tooltip, painted by its status.
 * Without a date, it is a sample of the status for the caption.
 */
class CDayLabel extends CLabel {
	private static final long serialVersionUID = 1L;

	private final long time;

	CDayLabel(CalendarEditor editor, int status) {
		super(editor);
		this.time = 0;
		setStatus(status);
	}

	CDayLabel(CalendarEditor editor, long time, int status) {
		super(editor);
		this.time = time;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
		setToolTipText(DateFormat.getDateInstance(DateFormat.FULL).format(calendar.getTime()));
		setStatus(status);
	}

	public long getTime() {
		return time;
	}
}
