/*
 * Extends the base X1 reader settings form for primary readers by binding the primary settings
 * type and appending a noBiometricVerify checkbox after all inherited editors.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.object.beans.X1PrimaryReaderSettings;

public class X1PrimaryReaderSettingsEditor extends X1ReaderSettingsEditor {

	public X1PrimaryReaderSettingsEditor() {
		setCompositeType(X1PrimaryReaderSettings.class);				
	}

	protected void addEditors() {
		super.addEditors();
		add(new CheckBoxEditor(), "LegacyDevice.readerSettings.noBiometricVerify", "noBiometricVerify");
	}	
	
}
