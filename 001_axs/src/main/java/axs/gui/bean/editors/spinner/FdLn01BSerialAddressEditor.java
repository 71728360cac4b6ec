/*
 * Spinner editor for a serial address from 1 to 27, made read-only once the bean is no longer new.
 */
package axs.gui.bean.editors.spinner;

import axs.wsm.beans.BeanUtils;

public class FdLn01BSerialAddressEditor extends SpinnerEditor {

	@Override
    public void setReadOnly(boolean isReadOnly) {
		boolean isNew = BeanUtils.isNew(getBean());
		if (!isNew) isReadOnly = true;
		super.setReadOnly(isReadOnly);
	}

	public int getMinValue() { return 1; }

	public int getMaxValue() { return 27; }

}
