/*
 * Spinner editor reporting a minimum of 5, a maximum of 600 and a preferred width of 160.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.spinner.SpinnerEditor;

public class PushTransactionsRelayTimeoutEditor extends SpinnerEditor {

	@Override
	public int getMinValue() {
		return 5;
	}
	
	@Override
	public int getMaxValue() {
		return 600;
	}
	
	@Override
	protected int getPreferredWidth() {
        return 160;
    }
}
