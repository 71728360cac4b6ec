/*
 * Read-only spinner editor for a serial address bounded from 1 to 27.
 */
package axs.gui.bean.editors.spinner;

public class FdLn01DSerialAddressEditor extends ReadOnlySpinnerEditor {

    public int getMinValue() {
		return 1;
	}

	public int getMaxValue() {
		return 27;
	}

}
