package axs.gui.bean.editors.spinner;

/**
 * property editor basato sullo spinner AWT che limita il range dei valori
 * ammessi
 *
 */
public class GongPortSpinnerEditor extends SpinnerEditor {

	@Override
    public int getMaxValue() {
	    return 0xffff - 1;
    }

	@Override
    public int getMinValue() {
	    return 1000;
    }
    
}
