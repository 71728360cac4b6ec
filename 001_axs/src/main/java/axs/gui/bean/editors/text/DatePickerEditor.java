/*
 * Edits a date property through a date picker and converts between the picker's LocalDate and the
 * Date or epoch-millisecond value the bean property holds. Subclasses limit the selectable dates
 * by overriding getMinDate and getMaxDate. arm applies those limits as a veto policy and starts
 * listening for changes, which mark the property changed. getDate and setDate are the points where
 * subclasses decide how a day maps to a Date.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.LocaleUtils;
import axs.gui.util.Pickers;
import axs.gui.util.ThreeTen;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ExtCoreBean;

import com.github.lgooddatepicker.components.DatePicker;
import com.github.lgooddatepicker.optionalusertools.DateChangeListener;
import com.github.lgooddatepicker.zinternaltools.DateChangeEvent;
import com.github.lgooddatepicker.zinternaltools.DateVetoPolicyMinimumMaximumDate;

import java.util.Date;

import javax.swing.JComponent;

import java.time.LocalDate;

public class DatePickerEditor extends PropertyEditor implements DateChangeListener
{
	protected DatePicker picker;

	/**
	 * Empty dates are allowed only for properties that are not required.
	 */
	protected boolean isAllowEmptyDates() {
		return (!getProperty().isRequired());
	}
	
	@Override
	public void build() {
		super.build();
		picker = Pickers.newDatePicker(isAllowEmptyDates());
	}

	/**
	 * No lower bound by default; when both bounds are null, updateValidDates removes any veto
	 * policy.
	 */
	protected LocalDate getMinDate() {
		return null;
	}

	protected LocalDate getMaxDate() {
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
			updateValidDates();
			picker.addDateChangeListener(this);
		}
		super.arm();
	}

	/**
	 * Reads both bounds again on every call, so a subclass can call it whenever a bound it depends
	 * on changes. A single non-null bound still produces a one-sided min/max policy.
	 */
	protected void updateValidDates() {
		LocalDate minDate = getMinDate();
		LocalDate maxDate = getMaxDate();
		if(minDate == null && maxDate == null) {
			picker.getSettings().setVetoPolicy(null);
		} else {
			picker.getSettings().setVetoPolicy(new DateVetoPolicyMinimumMaximumDate(minDate, maxDate));
		}
	}

	protected Date getDate() {
		return ThreeTen.toStartOfDay(getLocalDate());
	}
	
	protected void setDate(Date date) {
		setLocalDate(ThreeTen.toLocalDate(date));
	}

	public final LocalDate getLocalDate() {
		return picker.getDate();
	}

	public final void setLocalDate(LocalDate date) {
		picker.setDate(date);
	}
	
	public boolean checkValidity() throws FormException {
		if(!picker.isTextFieldValid()){
			throw new FormException("FormException.invalidDate");
		}
		return true;
	}

	/**
	 * Converts by the property type: for Long an empty picker gives null, for long it gives 0, and
	 * otherwise the Date itself is returned.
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
	 * Mirrors getValue: a Long of 0 means no date and any other Long is epoch milliseconds; any
	 * other value must be a Date or null.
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

	public void dateChanged(DateChangeEvent event) {
		setPropertyChanged(true);
	}

	public void destroy() {
		if(isArmed()){
			picker.removeDateChangeListener(this);
		}
		super.destroy();
	}

	public void setEnabled(boolean bool){
		picker.setEnabled(bool);
	}

	public String print(ExtCoreBean bean, Object value) {
		return value == null ? "" : LocaleUtils.getInstance(0).format((Date)value);
	}
}
