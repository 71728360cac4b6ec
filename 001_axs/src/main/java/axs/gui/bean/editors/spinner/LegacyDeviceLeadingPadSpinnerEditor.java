/*
 * Spinner editor limiting the leading padding to the range 2 through 10.
 */
package axs.gui.bean.editors.spinner;

public class LegacyDeviceLeadingPadSpinnerEditor extends SpinnerEditor {

	public LegacyDeviceLeadingPadSpinnerEditor() {
	}

	public int getMinValue() {
		return 2;
	}

	public int getMaxValue() {
		return 10;
	}
}
