/*
 * Spinner editor reporting a minimum of 1, a maximum of 1000 and a preferred width of 160.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.spinner.SpinnerEditor;

public class MaxTransForCallEditor extends SpinnerEditor {

	@Override
	public int getMinValue() {
		return 1;
	}
	
	@Override
	public int getMaxValue() {
		return 1000;
	}
	
	@Override
	protected int getPreferredWidth() {
        return 160;
    }
}
