/*
 * A date-and-time range panel built on two DateTimePickers, one for the start and one for the end.
 * A preset picked by date type and time unit gives the start picker the start of its first day and
 * the end picker the end of its last day; explicit Dates are converted to local date-times.
 * Reading a bound first checks both its date and time text fields, then rounds it through ThreeTen
 * to the minute; if either field is invalid, it shows an error dialog and returns null.
 */
package axs.gui.search.panel.tiny;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.ThreeTen;
import axs.gui.util.time.LocalDateUtils;

import com.github.lgooddatepicker.components.DateTimePicker;

import java.awt.event.ActionListener;
import java.util.Date;

public class DateTimeTinyPanel extends AbstractDateTinyPanel <DateTimePicker> {

	private static final long serialVersionUID = -1878059079433740575L;

	public DateTimeTinyPanel(short type) {
		super(type, TinyPanelFactory.createDateTimePicker(), TinyPanelFactory.createDateTimePicker());
	}

	@Override
	protected void setDates (int dateType, int timeUnit) {
		// zonedStartOfDay and zonedEndOfDay give zoned values, and toLocalDateTime drops the zone
		// so the picker can take them.
		startPicker.setDateTimeStrict(LocalDateUtils.zonedStartOfDay(LocalDateUtils.atStart(dateType, timeUnit)).toLocalDateTime());
		endPicker.setDateTimeStrict(LocalDateUtils.zonedEndOfDay(LocalDateUtils.atEnd(dateType, timeUnit)).toLocalDateTime());
	}

	@Override
	protected void setDates (Date startDate, Date endDate) {
		startPicker.setDateTimeStrict(ThreeTen.toLocalDateTime(startDate));
		endPicker.setDateTimeStrict(ThreeTen.toLocalDateTime(endDate));
	}

	@Override
	public void setDefaultActionListener (ActionListener listener) {
		// Registers the listener on all four text fields, so pressing Enter in any of them fires
		// it; removeDefaultActionListener needs the same instance to undo this.
		startPicker.getDatePicker().getComponentDateTextField().addActionListener(listener);
		startPicker.getTimePicker().getComponentTimeTextField().addActionListener(listener);
		endPicker.getDatePicker().getComponentDateTextField().addActionListener(listener);
		endPicker.getTimePicker().getComponentTimeTextField().addActionListener(listener);
	}

	@Override
	public void removeDefaultActionListener (ActionListener listener) {
		startPicker.getDatePicker().getComponentDateTextField().removeActionListener(listener);
		startPicker.getTimePicker().getComponentTimeTextField().removeActionListener(listener);
		endPicker.getDatePicker().getComponentDateTextField().removeActionListener(listener);
		endPicker.getTimePicker().getComponentTimeTextField().removeActionListener(listener);
	}

	@Override
	public Date getStartDate () {
		if (startPicker.getDatePicker().isTextFieldValid() && startPicker.getTimePicker().isTextFieldValid()) {
			return ThreeTen.toStartOfMinute(startPicker.getDateTimeStrict());
		}
		else {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidStartDate"));
		}
		// Null means the input was invalid and the user has already been told; callers must check
		// for it.
		return null;
	}

	@Override
	public Date getEndDate () {
		if (endPicker.getDatePicker().isTextFieldValid() && endPicker.getTimePicker().isTextFieldValid()) {
			return ThreeTen.toEndOfMinute(endPicker.getDateTimeStrict());
		}
		else {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidEndDate"));
		}
		return null;
	}
}
