/*
 * Two-choice radio editor for an I/O normality, stored as byte 2 for normally open and 1 for
 * normally closed. For bean type 6 it simply follows the read-only flag. For bean type 7 it takes
 * its enabled and visible state from the modality editor, with opposite rules for the properties
 * outputNormality and inputNormality.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.wsm.beans.ExtCoreBean;

public class IoNormalityValueEditor extends RadioPlusEditor {

	@Override
	protected String[] initLabels() {
		return new String[]{ResourceManager.getString("IO.normallyOpen"), ResourceManager.getString("IO.normallyClose")};
	}

	@Override
	protected byte[] initValues() {
		// Order matches initLabels, so the first label, normally open, maps to 2.
		return new byte[]{2, 1};
	}
	
	@Override
	public void setReadOnly(boolean readOnly){
		// Bean types other than 6 and 7 skip the enable step and only get arm and the superclass
		// call.
		final short type = getBeanType();
		if(type == 6){
			setEnabled(!readOnly);
		} else if(type == 7){
			if(readOnly){
				setEnabled(false);
			} else {
				setEnableFromModalitry();
			}
		}
		
		if(!readOnly){
			arm();
		}
		super.setReadOnly(readOnly);
	}

	@Override
	public String print(ExtCoreBean bean, Object value) {
		byte val = ((Byte) value).byteValue();
		if(val == 2)
			return ResourceManager.getString("IO.normallyOpen");
		else if(val == 1)
			return ResourceManager.getString("IO.normallyClose");
		return super.print(bean, value);
	}

	private void setEnableFromModalitry() {
		PropertyEditor editor = getEditor("modality");
		if(editor != null){
			String selectedModality = ((OutputModalityEditor) editor).buttonGroup.getSelection().getActionCommand();
			// Output and input normality react oppositely to modalities 1 and 2: output is
			// editable only for 1 and input only for 2, while modality 3 shows both disabled.
			if(getProperty().getName().equals("outputNormality")){
				if(selectedModality.equals(String.valueOf(3))){
					setEnabled(false);
					setVisible(true);
				} else if(selectedModality.equals(String.valueOf(1))){
					setEnabled(true);
					setVisible(true);
				} else if(selectedModality.equals(String.valueOf(2))){
					setEnabled(false);
					setVisible(false);
				}
			} else if(getProperty().getName().equals("inputNormality")){
				if(selectedModality.equals(String.valueOf(3))){
					setEnabled(false);
					setVisible(true);
				} else if(selectedModality.equals(String.valueOf(1))){
					setEnabled(false);
					setVisible(false);
				} else if(selectedModality.equals(String.valueOf(2))){
					setEnabled(true);
					setVisible(true);
				}
			}
		}
	}
	
}
