/*
 * Edits a SemiAutomaticSettings value as a toggled composite of sub-editors, and addEditors binds
 * each one to a property name. Two inner editors react to the "enabled" checkboxes inside the
 * three request-matched transaction settings editors. The mode combo refuses to become enabled
 * while any of those is ticked. The multi-semi-auto checkbox also refuses while display-only mode
 * is chosen, and it cannot be ticked then either. Each inner editor registers its "value"
 * listeners once in arm and removes the same instances in destroy; before arm, that state is read
 * from the bean instead. Validation rejects a zero reply timeout in display-only mode.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.ActionComboEditor;
import axs.gui.bean.editors.combo.AllCameraComboBoxEditor;
import axs.gui.bean.editors.combo.BooleanComboEditor;
import axs.gui.bean.editors.combo.IdItemComboEditor;
import axs.gui.bean.editors.combo.IdentifierComboEditor;
import axs.gui.bean.editors.combo.StationIdentifiableComboEditor;
import axs.gui.bean.editors.composite.CompositeEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.gui.bean.editors.spinner.MinMaxSpinnerEditor;
import axs.gui.bean.editors.varied.IdentifierListTypeEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.object.beans.SemiAutomaticSettings;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtTerminalBean;

import com.google.common.base.Preconditions;

import java.beans.PropertyChangeListener;

public class SemiAutomaticSettingsToggleEditor extends DefaultCompositeEditor {
	
	/**
	 * Combo ids for the mode editor. Id 1 is the value tested in checkValidity, and
	 * MultiSemiAutoCheckEditor.conditionNotSelect tests the same value as a literal.
	 */
	private static final int SA_MODE_OPERATOR_CONFIRM = 0;

	private static final int SA_MODE_DISPLAY_ONLY = 1;

	/**
	 * Labels are looked up through ResourceManager once, when the class is initialised, and stay
	 * fixed from then on.
	 */
	private static final IdItem[] SA_MODE_LIST = {
		getIdItem(SA_MODE_OPERATOR_CONFIRM, "Terminal.semiAutomaticSettings.mode.operatorConfirm"),
		getIdItem(SA_MODE_DISPLAY_ONLY, "Terminal.semiAutomaticSettings.mode.displayOnly")
	};
	
	/**
	 * Ids 0 to 2 are the degradedModeBehavior values offered by DegradedModeEditor.
	 */
	private static final IdItem[] DEGRADED_MODE_LIST = {
		getIdItem(0, "Terminal.semiAutomaticSettings.degradedModeBehavior.neverAuthorize"),
		getIdItem(1, "Terminal.semiAutomaticSettings.degradedModeBehavior.fmAuthorize"),
		getIdItem(2, "Terminal.semiAutomaticSettings.degradedModeBehavior.alwaysAuthorize"),
		
	};

	public SemiAutomaticSettingsToggleEditor() {
		super();
		setCompositeType(SemiAutomaticSettings.class);
		setToggled();
	}

	protected void addEditors() {
		add(new StationIdentifiableComboEditor(), "Terminal.semiAutomaticSettings.stationId", "stationId");
		add(new AllCameraComboBoxEditor(), "Terminal.semiAutomaticSettings.cameraId", "cameraId");
		// Kept in a local because MultiSemiAutoCheckEditor needs it at construction; that checkbox
		// is in turn passed to the two reader-id editors added after it.
		SemiAutomaticModeEditor modeEditor = new SemiAutomaticModeEditor();
		add(modeEditor, "Terminal.semiAutomaticSettings.mode", "displayOnly");
		add(new CheckBoxEditor(), "Terminal.semiAutomaticSettings.confirmAuthUser", "confirmAuthUser");
		add(new CheckBoxEditor(), "Terminal.semiAutomaticSettings.confirmNotAuthUser", "confirmNotAuthUser");
		// The spinner allows 0 to 180. Zero is accepted here but rejected by checkReplyTimeout
		// when display-only mode is selected.
		add(new MinMaxSpinnerEditor(0, 180), "Terminal.semiAutomaticSettings.replyTimeout", "replyTimeout");
		add(new DegradedModeEditor(), "Terminal.semiAutomaticSettings.degradedModeBehavior", "degradedModeBehavior");
		add(new ActionComboEditor(), "Terminal.semiAutomaticSettings.startActionId", "startActionId");		
		MultiSemiAutoCheckEditor multiSemiAutoEditor = new MultiSemiAutoCheckEditor(modeEditor);
		add(multiSemiAutoEditor, "Terminal.multiSemiAutoEnabled", "multiSemiAuto");
		add(new IdentifierComboEditor(multiSemiAutoEditor), "Terminal.firstMultiSemiAutoReaderId", "firstMultiSemiAutoReaderId");
		add(new IdentifierListTypeEditor(multiSemiAutoEditor), "Terminal.otherMultiSemiAutoReaderIds", "otherMultiSemiAutoReaderIds");
	}

	/**
	 * Throws FormException when the replyTimeout editor holds 0, so a spinner at 0 fails while 5
	 * passes. The check is skipped when no editor is found under that name. The value is unboxed
	 * without a null check, so the editor must return a non-null Integer.
	 */
	private void checkReplyTimeout() throws FormException {
		PropertyEditor editor = getEditor("replyTimeout");
		if (editor == null) {
			return;
		}
		if (((Integer)editor.getValue()).intValue() == 0) {
			throw new FormException("FormException.invalidSemiAutomMode");
		}
	}

	private static IdItem getIdItem(int id, String key) {
		return new IdItem(id, ResourceManager.getString(key));
	}
	
	/**
	 * Mode combo offering SA_MODE_LIST, bound in addEditors to displayOnly. It tracks the
	 * "enabled" checkboxes of the three request-matched transaction settings editors.
	 */
	private class SemiAutomaticModeEditor extends BooleanComboEditor {
		
		private CheckBoxEditor rmtsDNone = null;
		private CheckBoxEditor rmtsD1 = null;
		private CheckBoxEditor rmtsD2 = null;
		
		/**
		 * A single listener instance, so destroy removes exactly what arm added.
		 */
		private final PropertyChangeListener selectedListener = new SemiAutomaticSettingsToggleEditorSemiAutomaticModeEditorClosure(this);

		SemiAutomaticModeEditor() {}

		@Override
		public void arm() {
			// The isArmed guard stops repeated arm calls from registering the listener twice. Each
			// lookup assumes the named editor exists and is a CompositeEditor whose "enabled"
			// sub-editor is a CheckBoxEditor, since the casts and dereferences are unchecked.
			if (!isArmed()){
				rmtsDNone = getSubEditor("requestMatchedTransSettingsDefconNone", "enabled");
				rmtsDNone.addPropertyChangeListener(selectedListener, "value");
				rmtsD1 = getSubEditor("requestMatchedTransSettingsDefcon1", "enabled");
				rmtsD1.addPropertyChangeListener(selectedListener, "value");
				rmtsD2 = getSubEditor("requestMatchedTransSettingsDefcon2", "enabled");
				rmtsD2.addPropertyChangeListener(selectedListener, "value");
			}
			super.arm();
		}
		
		private CheckBoxEditor getSubEditor(String editorName,
				String subEditorName) {
			CompositeEditor compositeEditor = (CompositeEditor)getEditor(editorName);
			return (CheckBoxEditor)compositeEditor.getSubEditor(subEditorName);
		}
		
		@Override
		public void setEnabled(boolean value) {
			// While conditionNotSelect is true, a request to enable becomes a disable. For
			// example, setEnabled(true) with Defcon1 ticked passes false to the superclass;
			// setEnabled(false) always passes false.
			super.setEnabled(value && !conditionNotSelect());
		}
		
		@Override
		public void destroy() {
			// Listeners are removed only when armed. The null checks cover fields that were never
			// captured.
			if (isArmed()) {
				if(rmtsDNone != null)
					rmtsDNone.removePropertyChangeListener(selectedListener, "value");
				if(rmtsD1 != null)
					rmtsD1.removePropertyChangeListener(selectedListener, "value");
				if(rmtsD2 != null)
					rmtsD2.removePropertyChangeListener(selectedListener, "value");
			}
			super.destroy();
		}
		
		// True when any request-matched transaction setting is enabled
		private boolean conditionNotSelect() {
			boolean result = false;
			if(rmtsDNone != null)
				result = result | rmtsDNone.isSelected();
			if(rmtsD1 != null)
				result = result | rmtsD1.isSelected();
			if(rmtsD2 != null)
				result = result | rmtsD2.isSelected();
			// Fallback used before arm has captured the checkboxes: the three settings are read
			// from the bean, but only when it is an ExtTerminalBean; a null or other bean leaves
			// the result false. Example: unarmed, with Defcon2 enabled in the bean, the result is
			// true.
			if(rmtsDNone == null && rmtsD1 == null && rmtsD2 == null) {
				ExtCoreBean bean = getBean();
				if ((bean != null)
						&& ((bean instanceof ExtTerminalBean))) {
					result |= ((ExtTerminalBean)bean).getRequestMatchedTransSettingsDefconNone().isEnabled();
					result |= ((ExtTerminalBean)bean).getRequestMatchedTransSettingsDefcon1().isEnabled();
					result |= ((ExtTerminalBean)bean).getRequestMatchedTransSettingsDefcon2().isEnabled();
				}
			}
			return result;
		}
		
		@Override
		public boolean checkValidity() throws FormException {
			// Reply timeout is checked only in display-only mode (id 1); operator-confirm accepts
			// 0. The superclass check runs only if checkReplyTimeout did not throw.
			if (getSelectedId() == SA_MODE_DISPLAY_ONLY) {
				checkReplyTimeout();
			}
			return super.checkValidity();
		}

		@Override
		protected Object[] getComboValues() {
			return SA_MODE_LIST;
		}
	}
	
	private class DegradedModeEditor extends IdItemComboEditor{

		@Override
		protected Object[] getComboValues() {
			return DEGRADED_MODE_LIST;
		}
		
	}
	
	/**
	 * Multi-semi-auto checkbox. It registers its listener on the mode combo as well as on the
	 * three checkboxes.
	 */
	private class MultiSemiAutoCheckEditor extends CheckBoxEditor {
		
		private final SemiAutomaticModeEditor selectedEditor;
		
		private final PropertyChangeListener selectedListener;
		private CheckBoxEditor rmtsDNone;
		private CheckBoxEditor rmtsD1;
		private CheckBoxEditor rmtsD2;

		public MultiSemiAutoCheckEditor(SemiAutomaticModeEditor modeEditor) {
			// checkNotNull throws NullPointerException for a null mode editor, so the failure
			// happens at construction instead of at arm.
			this.selectedEditor = ((SemiAutomaticModeEditor)Preconditions.checkNotNull(modeEditor));
			
			// The listener closure receives both this checkbox and the enclosing editor.
			this.selectedListener = new SemiAutomaticSettingsToggleEditorMultiSemiAutoCheckEditorClosure(this,
					SemiAutomaticSettingsToggleEditor.this);
		}
		
		@Override
		public void arm() {
			if (!isArmed()){
				// Added inside the same guard as the checkbox listeners, so it is added once per
				// arm/destroy cycle.
				this.selectedEditor.addPropertyChangeListener(this.selectedListener, "value");
				rmtsDNone = getSubEditor("requestMatchedTransSettingsDefconNone", "enabled");
				rmtsDNone.addPropertyChangeListener(selectedListener, "value");
				rmtsD1 = getSubEditor("requestMatchedTransSettingsDefcon1", "enabled");
				rmtsD1.addPropertyChangeListener(selectedListener, "value");
				rmtsD2 = getSubEditor("requestMatchedTransSettingsDefcon2", "enabled");
				rmtsD2.addPropertyChangeListener(selectedListener, "value");
			}
			super.arm();
		}
		
		private CheckBoxEditor getSubEditor(String editorName,
				String subEditorName) {
			CompositeEditor compositeEditor = (CompositeEditor)getEditor(editorName);
			return (CheckBoxEditor)compositeEditor.getSubEditor(subEditorName);
		}

		@Override
		public void destroy() {
			if (isArmed()) {
				this.selectedEditor.removePropertyChangeListener(this.selectedListener, "value");
				if(rmtsDNone != null)
					rmtsDNone.removePropertyChangeListener(selectedListener, "value");
				if(rmtsD1 != null)
					rmtsD1.removePropertyChangeListener(selectedListener, "value");
				if(rmtsD2 != null)
					rmtsD2.removePropertyChangeListener(selectedListener, "value");
			}
			super.destroy();
		}
		
		// True in display-only mode or when any request-matched transaction setting is enabled
		private boolean conditionNotSelect() {
			// Starts true when the mode combo's selected id is 1, the SA_MODE_DISPLAY_ONLY value.
			// It then ORs in the checkboxes, or uses the same bean fallback as the mode editor
			// when none are captured. Example: armed, operator-confirm, nothing ticked gives
			// false.
			boolean result = this.selectedEditor.getSelectedId() == 1;
			if(rmtsDNone != null)
				result = result | rmtsDNone.isSelected();
			if(rmtsD1 != null)
				result = result | rmtsD1.isSelected();
			if(rmtsD2 != null)
				result = result | rmtsD2.isSelected();
			if(rmtsDNone == null && rmtsD1 == null && rmtsD2 == null) {
				ExtCoreBean bean = getBean();
				if ((bean != null)
						&& ((bean instanceof ExtTerminalBean))) {
					result |= ((ExtTerminalBean)bean).getRequestMatchedTransSettingsDefconNone().isEnabled();
					result |= ((ExtTerminalBean)bean).getRequestMatchedTransSettingsDefcon1().isEnabled();
					result |= ((ExtTerminalBean)bean).getRequestMatchedTransSettingsDefcon2().isEnabled();
				}
			}
			return result;
		}
		
		@Override
		public void setEnabled(boolean value) {
			super.setEnabled(value && !conditionNotSelect());
		}

		@Override
		public void setSelected(boolean value) {
			// Also forces the box unticked while the condition holds, so setSelected(true) in
			// display-only mode passes false.
			super.setSelected(value && !conditionNotSelect());
		}
	}

}
