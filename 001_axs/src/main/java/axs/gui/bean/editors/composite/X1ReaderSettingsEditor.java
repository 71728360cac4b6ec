/*
 * Builds the common X1 reader settings form shared by the primary, secondary and external editors.
 * After the generic reader settings editors, it appends spinners for the displayed card code
 * position and length, then relay activation and PIN request checkboxes.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.spinner.LegacyDeviceDisplayLenSpinnerEditor;
import axs.gui.bean.editors.spinner.LegacyDeviceDisplayPosSpinnerEditor;
import axs.object.beans.X1ReaderSettings;

public class X1ReaderSettingsEditor extends ReaderSettingsEditor {

	public X1ReaderSettingsEditor() {
		setCompositeType(X1ReaderSettings.class);
		// Registers no toggle actions at this level; the external subclass's constructor later
		// passes its own.
		setToggled();
	}
    
	protected void addEditors() {
		super.addEditors();
		add(new LegacyDeviceDisplayPosSpinnerEditor(), "LegacyDevice.displayCardCodePosition", "displayCardCodePosition");
		add(new LegacyDeviceDisplayLenSpinnerEditor(), "LegacyDevice.displayCardCodeLength", "displayCardCodeLength");
		add(new CheckBoxEditor(), "LegacyDevice.readerSettings.relayActivation", "relayActivation");
		add(new CheckBoxEditor(), "LegacyDevice.readerSettings.pinRequest", "pinRequest");
	}
}
