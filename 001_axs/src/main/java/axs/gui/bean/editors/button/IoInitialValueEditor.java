/*
 * Two-choice radio editor for an I/O initial value, stored as byte 1 for ON and 2 for OFF, whose
 * enabled and visible state follows the selected output modality.
 */
package axs.gui.bean.editors.button;

import axs.wsm.beans.ExtCoreBean;

public class IoInitialValueEditor extends RadioPlusEditor {

	@Override
	protected String[] initLabels() {
		return new String[]{"ON", "OFF"};
	}

	@Override
	protected byte[] initValues() {
		return new byte[]{1, 2};
	}
	
	@Override
	public void setReadOnly(boolean readOnly){
		if(readOnly){
			setEnabled(false);
		} else {
			// Reads the action command of the modality editor's selected button: modality 3 shows
			// the choice disabled, 1 shows it editable, 2 hides it, and any other value leaves the
			// state unchanged.
			String selectedModality = ((OutputModalityEditor) getEditor("modality")).buttonGroup.getSelection().getActionCommand();
			
			if(selectedModality.equals(String.valueOf(3))){
				setVisible(true);
				setEnabled(false);
			} else if(selectedModality.equals(String.valueOf(1))){
				setVisible(true);
				setEnabled(true);
			} else if(selectedModality.equals(String.valueOf(2))){
				setVisible(false);
				setEnabled(false);
			}
		}
		if(!readOnly){
			arm();
		}
	}

	@Override
	public String print(ExtCoreBean bean, Object value) {
		byte val = ((Byte) value).byteValue();
		if(val == 1)
			return "ON";
		else if(val == 2)
			return "OFF";
		return super.print(bean, value);
	}

}
