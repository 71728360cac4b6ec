/*
 * Spinner editor reporting a minimum of 2, a maximum of 1800 and a preferred width of 160.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.spinner.SpinnerEditor;

public class MixTimeBetweenCallEditor extends SpinnerEditor {

	@Override
	public int getMinValue() {
		return 2;
	}
	
	@Override
	public int getMaxValue() {
		return 1800;
	}
	
	@Override
	protected int getPreferredWidth() {
        return 160;
    }
}
