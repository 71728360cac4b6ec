/*
 * Spinner editor limiting the HTTP port to 1 through 0xfffe (65534).
 */
package axs.gui.bean.editors.spinner;

public class IsoTechHttpPortSpinnerEditor extends SpinnerEditor {

	public IsoTechHttpPortSpinnerEditor() {}

	public int getMinValue(){
		return 0x01;
	}

	public int getMaxValue(){
		return 0xfffe;
	}
}
