/*
 * Configures the X1 secondary reader form, keeping every inherited X1 field. It overrides the card
 * format and direction hooks to supply the secondary card format combo and the basic transit
 * direction combo under secondary label keys.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.BasicTransitDirectionComboEditor;
import axs.gui.bean.editors.combo.SecondaryCardFormatComboEditor;
import axs.object.beans.X1SecondaryReaderSettings;

public class X1SecondaryReaderSettingsEditor extends X1ReaderSettingsEditor {

	public X1SecondaryReaderSettingsEditor() {
		setCompositeType(X1SecondaryReaderSettings.class);
	}

	protected String getCardFormatLabel() {
		return "LegacyDevice.readerSettings.cardFormat.secondary";
	}
	
	protected String getDirectionLabel() {
		return "FD.swipeConversionSecondary";
	}
	
	protected PropertyEditor  getCardFormatEditor() {
		return new SecondaryCardFormatComboEditor();
	}

	protected PropertyEditor  getDirectionComboEditor() {
		return new BasicTransitDirectionComboEditor();
	}

	/**
	 * Adds nothing of its own, so the field list is exactly the one X1ReaderSettingsEditor builds.
	 */
	protected void addEditors() {
		super.addEditors();
	}
	
}
