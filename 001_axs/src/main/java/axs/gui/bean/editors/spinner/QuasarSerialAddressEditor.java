/*
 * Spinner editor limiting the serial address to the range 1 to 127.
 */
package axs.gui.bean.editors.spinner;

public class QuasarSerialAddressEditor extends SpinnerEditor {

	@Override
	public int getMinValue(){
		return 01;
	}
	
	@Override
	public int getMaxValue(){
		return 127;
	}
}
