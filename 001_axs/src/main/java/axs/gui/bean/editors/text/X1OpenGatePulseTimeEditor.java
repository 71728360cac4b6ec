/*
 * Numeric field limited to values from 20 to 99.
 */
package axs.gui.bean.editors.text;

public class X1OpenGatePulseTimeEditor extends NumberTextEditor {

	@Override
	protected int getMinValue() {
		return 20;
	}

	@Override
	protected int getMaxValue() {
		return 99;
	}
}
