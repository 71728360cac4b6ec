/*
 * Legacy device address spinner narrowed to the range 1 through 31.
 */
package axs.gui.bean.editors.spinner;

public class SikuAddressSpinner extends LegacyDeviceAddressSpinnerEditor {

	public SikuAddressSpinner() {}

	public int getMinValue(){
		return 01;
	}

	public int getMaxValue(){
		return 31;
	}

}
