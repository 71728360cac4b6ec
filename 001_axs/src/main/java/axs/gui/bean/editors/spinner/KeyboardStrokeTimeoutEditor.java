/*
 * Spinner editor limiting the keystroke timeout to the range 2 to 60.
 */
package axs.gui.bean.editors.spinner;

public class KeyboardStrokeTimeoutEditor extends SpinnerEditor {

	public KeyboardStrokeTimeoutEditor() {
	}

	public int getMinValue() {
		return 2;
	}

	public int getMaxValue() {
		return 60;
	}
}
