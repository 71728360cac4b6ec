/*
 * Edits a date-and-time property through a combined picker, converting between LocalDateTime and
 * the Date or epoch-millisecond value the bean holds, the same way as the date-only editor.
 * Subclasses can bound the range with getMinDateTime and getMaxDateTime. arm turns those bounds
 * into one veto policy, shared by the date half and the time half of the picker, and registers for
 * change events. The time check reads the date currently picked, so the allowed times follow the
 * chosen day.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.LocaleUtils;
import axs.gui.util.Pickers;
import axs.gui.util.ThreeTen;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ExtCoreBean;

import com.github.lgooddatepicker.components.DateTimePicker;
import com.github.lgooddatepicker.optionalusertools.DateTimeChangeListener;
import com.github.lgooddatepicker.optionalusertools.DateVetoPolicy;
import com.github.lgooddatepicker.optionalusertools.TimeVetoPolicy;
import com.github.lgooddatepicker.zinternaltools.DateTimeChangeEvent;
import com.google.common.base.Preconditions;

import java.util.Date;

import javax.swing.JComponent;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

public class DateTimePickerEditor extends PropertyEditor implements DateTimeChangeListener
{
	/* attributes ------------------------------------------------------------------------------------------------ */
	protected DateTimePicker picker;
	
	/* methods ---------------------------------------------------------------------------------------------------- */
	protected boolean isAllowEmptyDates() {
		return (!getProperty().isRequired());
	}
	
	public void build() {
		super.build();
		picker = Pickers.newDateTimePicker(isAllowEmptyDates());
	}

	protected LocalDateTime getMinDateTime() {
		return null;
	}

	protected LocalDateTime getMaxDateTime() {
		return null;
	}
	
	public void setReadOnly(boolean readOnly) {
		super.setReadOnly(readOnly);
		setEnabled(!isReadOnly());
		if (!isReadOnly()){ 
			arm();
		}
	}

	public void arm() {
		if(!isArmed()){
			updateValidDateTimes();
			picker.addDateTimeChangeListener(this);
		}
		super.arm();
	}

	protected void updateValidDateTimes() {
		final LocalDateTime minDateTime = getMinDateTime();
		final LocalDateTime maxDateTime = getMaxDateTime();
		if(minDateTime == null && maxDateTime == null) {
			// With no bounds, both halves of the picker accept any value.
			picker.getDatePicker().getSettings().setVetoPolicy(null);
			picker.getTimePicker().getSettings().setVetoPolicy(null);
		} else {
			MinimumMaximumDateTimeVetoPolicy policy = new MinimumMaximumDateTimeVetoPolicy(minDateTime, maxDateTime);
			picker.getDatePicker().getSettings().setVetoPolicy(policy);
			picker.getTimePicker().getSettings().setVetoPolicy(policy);
		}
	}

	/**
	 * An inner class, so isTimeAllowed can read the outer picker's current date; one instance
	 * serves both halves.
	 */
	private class MinimumMaximumDateTimeVetoPolicy implements DateVetoPolicy, TimeVetoPolicy {
		private final LocalDateTime min;
		private final LocalDateTime max;
		public MinimumMaximumDateTimeVetoPolicy(LocalDateTime min, LocalDateTime max) {
			// Built only when at least one bound is set; either bound may still be null, which
			// leaves that side open.
			Preconditions.checkArgument(min != null || max != null, "At least one bound must be not null");
			this.min = min;
			this.max = max;
		}
	
		@Override
		public boolean isDateAllowed(LocalDate date) {
			if(min != null && date.isBefore(min.toLocalDate())) {
				return false;
			}
			if(max != null && date.isAfter(max.toLocalDate())) {
				return false;
			}
			return true;
		}
	
		@Override
		public boolean isTimeAllowed(LocalTime time) {
			// With no day picked, every time is allowed. Times are limited only on a bound's own
			// day: if min is at 09:30, 09:00 is vetoed on that day but allowed on any later day.
			final LocalDate date = picker.getDatePicker().getDate();
			if(date == null) {
				return true;
			}
			if(min != null && date.isEqual(min.toLocalDate()) && time.isBefore(min.toLocalTime())) {
				return false;
			}
			if(max != null && date.isEqual(max.toLocalDate()) && time.isAfter(max.toLocalTime())) {
				return false;
			}
			return true;
		}
	}
	

	protected Date getDate() {
		return ThreeTen.toCurrentZoneDate(getLocalDateTime());
	}
	
	protected void setDate(Date date) {
		setLocalDateTime(ThreeTen.toLocalDateTime(date));
	}

	/**
	 * getDateTimeStrict gives null unless both date and time are set, so a half-filled picker
	 * yields no value, and getDate converts it using the current time zone.
	 */
	public final LocalDateTime getLocalDateTime() {
		return picker.getDateTimeStrict();
	}

	public final void setLocalDateTime(LocalDateTime time) {
		picker.setDateTimeStrict(time);
	}

	/**
	 * Each half is checked on its own, and both report the same invalidDate message.
	 */
	public boolean checkValidity() throws FormException {
		if(!picker.getDatePicker().isTextFieldValid()){
			throw new FormException("FormException.invalidDate");
		}
		if(!picker.getTimePicker().isTextFieldValid()){
			throw new FormException("FormException.invalidDate");
		}
		return true;
	}

	/**
	 * For a Long property an empty picker gives null, and for long it gives 0.
	 */
	public Object getValue() {
		Date date = getDate();
		if(getProperty() != null){
			Class clss = getProperty().getPropertyType();
			if(clss == Long.class){
				return date != null ? Long.valueOf(date.getTime()) : null;
			}else if(clss == long.class){
				return date != null ? date.getTime() : 0l;
			}
		}
		return date;
	}

	/**
	 * A Long of 0 clears the picker; any other Long is epoch milliseconds.
	 */
	public void setValue(Object value) {
		Date date = null;
		if(value instanceof Long){
			long x = (Long)value;
			if(x == 0){
				date = null;
			}else{
				date = new Date(x);
			}
		}else{
			date = (Date) value;
		}
		setDate(date);
	}

	public JComponent getComponentEditor() {
		return picker;
	}

	public void dateOrTimeChanged(DateTimeChangeEvent event) {
		setPropertyChanged(true);
	}

	public void destroy() {
		if(isArmed()){
			picker.removeDateTimeChangeListener(this);
		}
		super.destroy();
	}

	public void setEnabled(boolean bool){
		picker.setEnabled(bool);
	}

	public String print(ExtCoreBean bean, Object value) {
		return value == null ? "" : LocaleUtils.getInstance(2).format((Date)value);
	}

	// END methods ----------------------------------------------------------------------------------------------------

}
