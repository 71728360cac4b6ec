/*
 * Unmodifiable spinner editor for a terminal value, bounded from 1 to 3.
 */
package axs.gui.bean.editors.spinner;

public class FdLn01DTerminals extends UnmodifiableSpinnerEditor {

	@Override
    public int getMaxValue() {
	    return 3;
    }

	@Override
    public int getMinValue() {
	    return 1;
    }

}
