/*
 * Spinner editor for a flow number, bounded from 1 to 16.
 */
package axs.gui.bean.editors.spinner;

public class FlowNumEditor extends SpinnerEditor {

	@Override
    public int getMinValue() {
		return 1;
	}
	
	@Override
    public int getMaxValue() {
	    return 16;
    }

}
