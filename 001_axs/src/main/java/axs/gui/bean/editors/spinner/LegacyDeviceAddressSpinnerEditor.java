package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.varied.TraxPropertiesEditor;
import axs.gui.util.GuiLogger;
import axs.object.beans.TraxValue;
import axs.util.UnsignedByte;
import axs.util.exception.InvalidParametersException;
import axs.wsm.beans.BeanUtils;

import javax.swing.event.ChangeEvent;

public class LegacyDeviceAddressSpinnerEditor extends SpinnerEditor {

	public LegacyDeviceAddressSpinnerEditor() {
	}

	public int getMinValue() {
		return 0;
	}

	public int getMaxValue() {
		return 99;
	}

	public void stateChanged(ChangeEvent evt) {
		super.stateChanged(evt);
		if(BeanUtils.isTraxType(getBeanType())){
			setTraxProperties();
		}
	}

	private void setTraxProperties() {
		short address = ((Number)spinner.getValue()).shortValue();
		try {
			PropertyEditor editor = getEditor("properties");
			if (editor != null){
				//set Trax_Address parameter (19)
				TraxPropertiesEditor traxEditor = (TraxPropertiesEditor)editor;
				TraxValue traxAddress = TraxValue.getByTag(traxEditor.getTableModel().getProperties(),"19");
				setVal(traxAddress, address);
				traxEditor.getTableModel().fireTableDataChanged();
			}
		}
		catch (InvalidParametersException ex) {
			GuiLogger.printEx(ex);
		}
	}

	/**
	 * modifica il valore di un parametro trax
	 * @param traxVal Settaggio di cui si cambia il valore
	 * @param newVal nuovo valore
	 * @return true se il il nuovo valore e' diverso dal precedente
	 */
	private boolean setVal (TraxValue traxVal, short newVal){
		if (traxVal == null){
			return false;
		}
		UnsignedByte us = (UnsignedByte) traxVal.data;
		if (us.getVal() == newVal){
			return false;
		}
		us.setVal(newVal);
		return true;
	}
}
