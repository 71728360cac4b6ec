/*
 * Numeric text editor whose allowed range is set to 0 through 120.
 */
package axs.gui.bean.editors.text;

public class OperatorActivityTimeoutEditor extends NumberTextEditor {

	@Override
	protected int getMinValue() {
		return 0;
	}

	@Override
	protected int getMaxValue() {
		return 120;
	}

}
