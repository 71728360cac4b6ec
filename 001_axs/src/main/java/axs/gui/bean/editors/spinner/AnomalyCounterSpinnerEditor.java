/*
 * Spinner editor for an anomaly counter, bounded from 0 to 120.
 */
package axs.gui.bean.editors.spinner;

public class AnomalyCounterSpinnerEditor extends SpinnerEditor {

	@Override
    public int getMinValue() {
	    return 0;
    }

	@Override
    public int getMaxValue() {
	    return 120;
    }
}
