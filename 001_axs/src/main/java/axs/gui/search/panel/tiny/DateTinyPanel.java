/*
 * A date-only range panel on two DatePickers. A preset puts atStart and atEnd for the chosen date
 * type and unit into the pickers. When read, the start date goes through ThreeTen.toStartOfDay and
 * the end date through toEndOfDay.
 */
package axs.gui.search.panel.tiny;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.ThreeTen;
import axs.gui.util.time.LocalDateUtils;

import com.github.lgooddatepicker.components.DatePicker;

import java.awt.event.ActionListener;
import java.util.Date;

public class DateTinyPanel extends AbstractDateTinyPanel <DatePicker> {

	private static final long serialVersionUID = -6954617681009431075L;

	public DateTinyPanel(short type) {
		super(type, TinyPanelFactory.createDatePicker(), TinyPanelFactory.createDatePicker());	
	}

	@Override
	protected void setDates (int dateType, int timeUnit) {
		startPicker.setDate(LocalDateUtils.atStart(dateType, timeUnit));
		endPicker.setDate(LocalDateUtils.atEnd(dateType, timeUnit));
	}

	@Override
	protected void setDates (Date startDate, Date endDate) {
		startPicker.setDate(ThreeTen.toLocalDate(startDate));
		endPicker.setDate(ThreeTen.toLocalDate(endDate));
	}

	@Override
	public void setDefaultActionListener (ActionListener listener) {
		// Only the two date text fields get the listener; removal needs the same instance.
		startPicker.getComponentDateTextField().addActionListener(listener);
		endPicker.getComponentDateTextField().addActionListener(listener);
	}
	
	@Override
	public void removeDefaultActionListener (ActionListener listener) {
		startPicker.getComponentDateTextField().removeActionListener(listener);
		endPicker.getComponentDateTextField().removeActionListener(listener);
	}

	@Override
	public Date getStartDate () {
		// Checks the typed text before getDate is used; if the text is invalid, an error dialog is
		// shown and null is returned, so callers must check for null.
		if (startPicker.isTextFieldValid()) {
			return ThreeTen.toStartOfDay(startPicker.getDate());
		}
		else {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidStartDate"));
		}
		return null;
	}

	@Override
	public Date getEndDate () {
		if (endPicker.isTextFieldValid()) {
			return ThreeTen.toEndOfDay(endPicker.getDate());
		}
		else {
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.invalidEndDate"));
		}
		return null;
	}
}
