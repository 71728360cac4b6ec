/*
 * Edits a TransactionBasedControlSettings through three checkboxes and two time fields. Each of
 * these is an inner editor bound to one index of the single settings object that getExtDbType
 * exposes. onSet copies the indexed value from that object into the widget, and onGet writes the
 * widget back, so all five editors share one instance.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.text.TimeFieldEditor;
import axs.object.beans.TransactionBasedControlSettings;
import axs.util.ExtDbType;
import axs.util.TimeField;

public class TransactionBasedControlSettingsEditor extends ExtDbTypeBasedEditor {
	
	/**
	 * Kept for the editor's life; the inner editors hold references to it, so it is updated in
	 * place and never replaced.
	 */
	private final TransactionBasedControlSettings value = new TransactionBasedControlSettings();
	
	private static final boolean COMPLETE = true;
	
	protected void addEditors() {
		add(new BooleanValue(value, 0), "FMC.transactionBasedControlEnabled", "isEnabled");
		add(new BooleanValue(value, 1), "FMC.transactionBasedControlAllowNullUsers", "isAllowNullUsers");
		add(new BooleanValue(value, 2), "FMC.impossibleTaControlEnabled", "isImpossibileTaControlEnabled");
		
		// Time-field indexes 0 and 1 are separate from boolean indexes 0 to 2, because each kind
		// uses its own getter and setter on the settings.
		add(new TimeFieldEditorExtended(value, 0), 
				"FMC.versusCheckTimeout", "getVersusCheckTimeout");
		add(new TimeFieldEditorExtended(value, 1), 
				"FMC.repeatedTransactionTimeout", "getRepeatedTransactionTimeout");
	}
	
	protected ExtDbType getExtDbType() {
		return value;
	}

	class TimeFieldEditorExtended extends TimeFieldEditor {
		
		private final TransactionBasedControlSettings value;
		private final int index;
		
		TimeFieldEditorExtended(TransactionBasedControlSettings value, int index) {
			this.value = value;
			this.index = index;
		}
		
		public void onSet() {
			setValue(value.getTimeField(index));
		}
		
		public void onGet() {
			value.setTimeField((TimeField)getValue(), index);
		}
	}
	
	class BooleanValue extends CheckBoxEditor {
		
		private final TransactionBasedControlSettings value;
		private final int index;
		
		BooleanValue(TransactionBasedControlSettings value, int index) {
			this.value = value;
			this.index = index;
		}
		
		/**
		 * Copies the flag at this index from the shared settings into the checkbox.
		 */
		public void onSet() {
			getCheckbox().setSelected(value.getTransactionBasedControl(index));
		}
		
		/**
		 * Writes the checkbox state back into the shared settings at the same index.
		 */
		public void onGet() {
			value.setTransactionBasedControl(getCheckbox().isSelected(), index);
		}
	}
}
