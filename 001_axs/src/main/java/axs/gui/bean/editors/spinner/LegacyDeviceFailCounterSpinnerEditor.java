/*
 * Spinner editor limiting the failure counter to the range 1 through 1023.
 */
package axs.gui.bean.editors.spinner;

public class LegacyDeviceFailCounterSpinnerEditor extends SpinnerEditor {

	public LegacyDeviceFailCounterSpinnerEditor() {
	}

	public int getMinValue() {
		return 1;
	}

	public int getMaxValue() {
		return 1023;
	}
}
