/*
 * Unmodifiable spinner editor for a terminal value, bounded from 1 to 4.
 */
package axs.gui.bean.editors.spinner;

public class FdLn01FTerminals extends UnmodifiableSpinnerEditor {

	@Override
    public int getMaxValue() {
	    return 4;
    }

	@Override
    public int getMinValue() {
	    return 1;
    }

}
