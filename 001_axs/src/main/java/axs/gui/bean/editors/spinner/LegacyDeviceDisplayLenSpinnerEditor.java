/*
 * Spinner editor limiting the display length to the range 0 through 16.
 */
package axs.gui.bean.editors.spinner;

public class LegacyDeviceDisplayLenSpinnerEditor extends SpinnerEditor {

	public LegacyDeviceDisplayLenSpinnerEditor() {}

	public int getMinValue() {
		return 0;
	}

	public int getMaxValue() {
		return 16;
	}
}
