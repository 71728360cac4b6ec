/*
 * Spinner editor that reports 15 as its minimum, 86400 as its maximum and a preferred width of
 * 160.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.spinner.SpinnerEditor;

public class MaxTimeBetweenCallEditor extends SpinnerEditor {

	@Override
	public int getMinValue() {
		return 15;
	}
	
	@Override
	public int getMaxValue() {
		return 86400;
	}
	
	@Override
	protected int getPreferredWidth() {
        return 160;
    }
}
