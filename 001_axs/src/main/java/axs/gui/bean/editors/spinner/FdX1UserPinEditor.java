/*
 * PIN code editor that accepts only PINs exactly five characters long, since the minimum and
 * maximum lengths are equal.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.text.PinCodeEditor;

public class FdX1UserPinEditor extends PinCodeEditor {

	@Override
	protected int getMinimumPasswordLength() {
		return 5;
	}

	@Override
	protected int getMaximumPasswordLength() {
		return 5;
	}

}
