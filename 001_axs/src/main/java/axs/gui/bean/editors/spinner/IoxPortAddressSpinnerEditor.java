/*
 * Spinner editor limiting the port address to the range 1 to 99.
 */
package axs.gui.bean.editors.spinner;

public class IoxPortAddressSpinnerEditor extends SpinnerEditor {

	public IoxPortAddressSpinnerEditor() {}

	public int getMinValue(){
		return 01;
	}

	public int getMaxValue(){
		return 99;
	}
}
