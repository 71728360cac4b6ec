/*
 * Unmodifiable spinner editor whose value is bounded from 1 to 2.
 */
package axs.gui.bean.editors.spinner;

public class FdLn01CGates extends UnmodifiableSpinnerEditor {

	@Override
    public int getMaxValue() {
	    return 2;
    }

	@Override
    public int getMinValue() {
	    return 1;
    }

}
