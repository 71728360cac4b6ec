/*
 * Spinner editor for addresses 0 to 15 that always passes validation and clamps out-of-range
 * numbers instead of rejecting them.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.util.exceptions.FormException;

public class IsoPointSerialAddressEditor extends SpinnerEditor {

	@Override
	public int getMinValue(){
		return 0;
	}
	
	@Override
	public int getMaxValue(){
		return 15;
	}
	
	@Override
	public boolean checkValidity() throws FormException {
		return true;
	}
	
	@Override
	public void setValue(Object obj) {
		// Null or non-numeric input leaves the spinner unchanged; for example, 20 is stored as 15
		// and -3 as 0.
		if (obj == null || !(obj instanceof Number)){
			return;
		}
		int value = ((Number) obj).intValue();
		if (value < getMinValue()){
			value = getMinValue();
		}
		if (value > getMaxValue()){
			value = getMaxValue();
		}
		spinner.setValue(new Integer(value));
	}
}
