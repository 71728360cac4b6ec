package axs.gui.bean.editors.varied;

import java.text.DateFormatSymbols;

/**
 * A day of the week (Calendar.SUNDAY to Calendar.SATURDAY), set as working, holiday or special every week.
 */
class CDWeekDayLabel extends CLabel {
	private static final long serialVersionUID = 1L;

	private final int weekDay;

	CDWeekDayLabel(CalendarEditor editor, int weekDay) {
		super(editor, new DateFormatSymbols().getShortWeekdays()[weekDay]);
		this.weekDay = weekDay;
		setToolTipText(new DateFormatSymbols().getWeekdays()[weekDay]);
		setStatus(WORKING_DAY);
	}

	public int getWeekDayOfWeek() {
		return weekDay;
	}
}
