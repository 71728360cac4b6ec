/*
 * Spinner editor bounding the card validity between MIN_VALIDITY and MAX_VALIDITY, that is, 1 to
 * 30.
 */
package axs.gui.bean.editors.spinner;

public class ReceptionCardValiditySpinnerEditor extends SpinnerEditor {

	private static final int MIN_VALIDITY = 1;
	private static final int MAX_VALIDITY = 30;

	public ReceptionCardValiditySpinnerEditor() {}

	public int getMinValue() {
		return MIN_VALIDITY;
	}
	
	public int getMaxValue() {
		return MAX_VALIDITY;
	}
}
