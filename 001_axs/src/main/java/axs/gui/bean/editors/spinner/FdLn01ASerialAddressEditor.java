/*
 * Spinner editor for a serial address that shows the stored byte minus 4 and stores the spinner
 * value plus 4. It stays editable only for beans that are still new.
 */
package axs.gui.bean.editors.spinner;

import axs.wsm.beans.BeanUtils;

public class FdLn01ASerialAddressEditor extends SpinnerEditor {

	@Override
    public void setReadOnly(boolean isReadOnly) {
		boolean isNew = BeanUtils.isNew(getBean());
		if (!isNew) isReadOnly = true;
		super.setReadOnly(isReadOnly);
	}

	@Override
    public Object getValue() {
		// For example, a shown value of 1 is stored as 5, so the shown range 1 to 26 maps to 5 to
		// 30.
		byte value = ((Byte)super.getValue()).byteValue();
		return new Byte((byte)(value + 0x04));
    }

	@Override
    public void setValue(Object value) {
		byte actualValue = ((Byte)value).byteValue();
		super.setValue(new Byte((byte)(actualValue - 0x04)));
    }

	public int getMinValue() { return 1; }

	public int getMaxValue() { return 26; }

}
