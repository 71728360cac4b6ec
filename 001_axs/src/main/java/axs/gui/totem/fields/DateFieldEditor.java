/*
 * Wraps a date picker whose text can't be typed and exposes its date as a java.util.Date bound
 * property. setValue only sets the picker's date; value and the "value" property change are
 * updated in onEditorChanged.
 */
package axs.gui.totem.fields;

import com.github.lgooddatepicker.components.DatePicker;
import com.github.lgooddatepicker.components.DatePickerSettings;

import java.awt.BorderLayout;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import javax.swing.JPanel;

public class DateFieldEditor extends JPanel {

	private static final long serialVersionUID = 1L;

	public static final String VALUE_PROPERTY = "value";

	private final DatePicker picker;
	private Date value;

	public DateFieldEditor() {
		super(new BorderLayout());
		DatePickerSettings settings = new DatePickerSettings();
		settings.setAllowKeyboardEditing(false);
		picker = new DatePicker(settings);
		picker.addDateChangeListener(new DateFieldEditorClosure(this));
		add(picker, BorderLayout.CENTER);
	}

	public Date getValue() {
		return value;
	}

	public void setValue(Date date) {
		picker.setDate(date == null ? null : date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
	}

	void onEditorChanged() {
		Date old = value;
		LocalDate date = picker.getDate();
		// The time of day is dropped: a date set at 15:30 comes back as midnight of that day in
		// the system time zone.
		value = date == null ? null : Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
		firePropertyChange(VALUE_PROPERTY, old, value);
	}
}
