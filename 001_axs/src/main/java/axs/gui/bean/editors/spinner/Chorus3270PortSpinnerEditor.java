/*
 * Spinner editor for a port number, bounded from 1000 to 0xFFFE (65534).
 */
package axs.gui.bean.editors.spinner;

public class Chorus3270PortSpinnerEditor extends SpinnerEditor {

	@Override
    public int getMaxValue() {
	    return 0xFFFE;
    }

	@Override
    public int getMinValue() {
	    return 1000;
    }
    
}
