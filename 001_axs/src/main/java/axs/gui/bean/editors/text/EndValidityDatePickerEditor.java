/*
 * Edits a validity end date. The selectable range runs from the date in the validityStart editor,
 * or the user validity start when that is empty, up to the user validity end. An empty picker
 * stands for that maximum: getDate returns the end of the default maximum day, and setDate shows
 * dates later than ten years before it as empty. While the editor is armed, changes in the start
 * editor refresh this editor's bounds, and changes here refresh the start editor's bounds.
 */
package axs.gui.bean.editors.text;

import axs.gui.util.ThreeTen;

import com.github.lgooddatepicker.optionalusertools.DateChangeListener;
import com.github.lgooddatepicker.zinternaltools.DateChangeEvent;

import java.util.Date;

import java.time.LocalDate;

public class EndValidityDatePickerEditor extends DatePickerEditor
{
	@Override
	public void build() {
		super.build();
		// Registered in build, so it stays for the whole life of the editor; a missing or
		// read-only start editor is left alone.
		picker.addDateChangeListener(new DateChangeListener(){
			public void dateChanged(DateChangeEvent event) {
				final DatePickerEditor startEditor = getStartEditor();
				if(startEditor == null || startEditor.isReadOnly()) {
					return;
				}
				startEditor.updateValidDates();
			}
		});
	}

	protected DatePickerEditor getStartEditor() {
		return (DatePickerEditor)getEditor("validityStart");
	}
	
	@Override
	protected boolean isAllowEmptyDates() {
		return true;
	}

	protected Date getDate() {
		LocalDate date = getLocalDate();
		if(date == null) {
			date = getDefaultMaxDate();
		}
		return ThreeTen.toEndOfDay(date);
	}
	
	protected void setDate(Date date){
		LocalDate localDate = ThreeTen.toLocalDate(date);
		final LocalDate maxDate = getDefaultMaxDate();
		if(localDate != null && localDate.isAfter(maxDate.minusYears(10))) {
			localDate = null;
		}
		setLocalDate(localDate);
	}

	protected final LocalDate getMinDate() {
		final DatePickerEditor startEditor = getStartEditor();
		if(startEditor != null && startEditor.getLocalDate() != null) {
			return startEditor.getLocalDate();
		}
		return getDefaultMinDate();
	}

	protected final LocalDate getMaxDate() {
		return getDefaultMaxDate();
	}

	protected LocalDate getDefaultMinDate() {
		return ThreeTen.getUserValidityStart().toLocalDate();
	}
	
	protected LocalDate getDefaultMaxDate() {
		return ThreeTen.getUserValidityEnd().toLocalDate();
	}
	
	private final DateChangeListener startBoundListener = new DateChangeListener() {
		@Override
		public void dateChanged(DateChangeEvent event) {
			updateValidDates();
		}
	};
	
	/**
	 * startBoundListener is attached to the start picker only on the first arm, and destroy
	 * removes it only while armed, so the two calls stay balanced.
	 */
	public void arm() {
		if(!isArmed()){
			final DatePickerEditor startEditor = getStartEditor();
			if(startEditor != null) {
				startEditor.picker.addDateChangeListener(startBoundListener);
			}
		}
		super.arm();
	}

	public void destroy() {
		if(isArmed()){
			final DatePickerEditor startEditor = getStartEditor();
			if(startEditor != null) {
				startEditor.picker.removeDateChangeListener(startBoundListener);
			}
		}
		super.destroy();
	}
}
