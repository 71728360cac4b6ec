package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.spinner.SpinnerEditor;
import axs.util.TimeField;

/**
 * Permette di configurare un campo numerico associato al tempo di interdizione di elementi di controllo accessi in stato fail.
 * 
 */
abstract class BlockedTimeFieldEditor extends SpinnerEditor {
	
	public int getMaxValue() {
		return 60;
	}
	
	public int getMinValue() {
		return 0;
	}
	
	protected abstract int getTiming();
	
	public void setValue(Object obj) {
		TimeField tf = (TimeField) obj;
		super.setValue(new Integer(tf.getValue()));
	}

	public Object getValue() {
		Integer tf = (Integer) super.getValue();
		TimeField timeField = new TimeField();
		timeField.setValue(tf.byteValue());
		timeField.setTiming(getTiming());
		return timeField;
	}

}
