/*
 * Spinner editor limiting the user ID to the range 0 to 1999.
 */
package axs.gui.bean.editors.spinner;

public class KWUserIdEditor extends SpinnerEditor {

	public KWUserIdEditor() {
	}

	public int getMinValue() {
		return 0;
	}

	public int getMaxValue() {
		return 1999;
	}
}
