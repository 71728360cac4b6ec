/*
 * Spinner editor limiting the parking display address to the range 0 through 15.
 */
package axs.gui.bean.editors.spinner;

public class ParkingDisplayAddressSpinnerEditor extends SpinnerEditor {

	public ParkingDisplayAddressSpinnerEditor() {
	}

	public int getMinValue() {
		return 0;
	}

	public int getMaxValue() {
		return 15;
	}
}
