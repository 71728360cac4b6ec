/*
 * Edits an X1 external reader's settings by reusing the primary-reader form. It swaps in the
 * secondary card format combo and the basic transit direction combo under external label keys. It
 * then appends a 37-bit Wiegand output checkbox and a red LED combo. Checking the Wiegand box
 * disables the ledRed editor through WiegandOutputEditor's listener.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.combo.BasicTransitDirectionComboEditor;
import axs.gui.bean.editors.combo.SecondaryCardFormatComboEditor;
import axs.gui.bean.editors.combo.X1RedLedComboEditor;
import axs.gui.interfaces.ToggleAction;
import axs.object.beans.X1ExternalReaderSettings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class X1ExternalReaderSettingsEditor extends X1PrimaryReaderSettingsEditor {

	/**
	 * Runs after the superclass constructors, which set their own composite types and toggles, so
	 * this composite type and these toggle actions are applied last.
	 */
	public X1ExternalReaderSettingsEditor() {
		setCompositeType(X1ExternalReaderSettings.class);
		setToggled(getToggleActions());
	}

	@Override
	protected PropertyEditor getDirectionComboEditor() {
		return new BasicTransitDirectionComboEditor();
	}

	@Override
	protected PropertyEditor getCardFormatEditor() {
		return new SecondaryCardFormatComboEditor();
	}

	@Override
	protected String getCardFormatLabel() {
		return "LegacyDevice.readerSettings.cardFormat.external";
	}

	@Override
	protected String getDirectionLabel() {
		return "FD.swipeConversionExternal";
	}

	/**
	 * The inherited chain adds its editors first, so wiegandOutput37bitH10302 and ledRed come
	 * after every field of the primary and base X1 forms.
	 */
	protected void addEditors() {
		super.addEditors();
		add(new WiegandOutputEditor(this),"LegacyDevice.readerSettings.wiegandOutput37bitH10302", "wiegandOutput37bitH10302");
		add(new X1RedLedComboEditor(), "LegacyDevice.readerSettings.ledRed", "ledRed");
	}
	
	protected ToggleAction[] getToggleActions() {
		return new ToggleAction[]{
			new X1ExternalReaderSettingsEditorClosure(this)
		};
	}

	/**
	 * Static helpers that read a boolean property from, or enable and disable a property editor
	 * on, a given editor instance.
	 */
	static boolean access$000(X1ExternalReaderSettingsEditor editor, String property) {
		return editor.getBoolean(property);
	}

	static void access$100(X1ExternalReaderSettingsEditor editor, String property, boolean enabled) {
		editor.setEnabled(property, enabled);
	}
	
	/**
	 * Checkbox editor whose action listener, attached in build, ties the ledRed editor's enabled
	 * state to this box.
	 */
	class WiegandOutputEditor extends CheckBoxEditor implements ActionListener {

		private final X1ExternalReaderSettingsEditor editor;

		WiegandOutputEditor(X1ExternalReaderSettingsEditor editor){
			this.editor = editor;
		}

		public void build() {
			super.build();
			check.addActionListener(this);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Selecting the box disables ledRed and clearing it enables it again; a programmatic
			// setSelected fires no ActionEvent, so loading a value does not run this.
			editor.setEnabled("ledRed", !isSelected());
 		}

	}	
}
