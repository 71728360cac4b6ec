/*
 * Spinner editor limiting the port to 1000 through 0xfffe (65534).
 */
package axs.gui.bean.editors.spinner;

public class SikuPortSpinnerEditor extends SpinnerEditor {
	public SikuPortSpinnerEditor(){}

	public int getMaxValue(){
		return 0xfffe;
	}

	public int getMinValue(){
		return 1000;
	}
}
