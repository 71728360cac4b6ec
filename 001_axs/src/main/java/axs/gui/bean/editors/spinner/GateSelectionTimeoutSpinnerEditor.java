/*
 * Spinner editor for a gate selection timeout, bounded from 1 to 125.
 */
package axs.gui.bean.editors.spinner;

public class GateSelectionTimeoutSpinnerEditor extends SpinnerEditor {

    public GateSelectionTimeoutSpinnerEditor() { }

    public int getMinValue() {
	    return 1;
    }

    public int getMaxValue() {
	    return 125;
    }
    
}
