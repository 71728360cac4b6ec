/*
 * Spinner editor limiting the display position to the range 0 through 40.
 */
package axs.gui.bean.editors.spinner;

public class LegacyDeviceDisplayPosSpinnerEditor extends SpinnerEditor {

	public LegacyDeviceDisplayPosSpinnerEditor() {
	}

	public int getMinValue() {
		return 0;
	}

	public int getMaxValue() {
		return 40;
	}
}
