/*
 * Builds a toggled composite editor for ReaderSettings that binds a card-format combo to
 * "cardFormatId" and a transit-direction combo to "swipeConversion". addEditors gets both editors
 * and both label keys from the four protected getters, so a subclass can swap any of them while
 * keeping the same property bindings.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.CardFormatComboEditor;
import axs.gui.bean.editors.combo.FullTransitDirectionComboEditor;
import axs.object.beans.ReaderSettings;

public class ReaderSettingsEditor extends DefaultCompositeEditor { 

	public ReaderSettingsEditor() {
		setCompositeType(ReaderSettings.class);
		setToggled();
	}

	protected PropertyEditor getDirectionComboEditor() {
		return new FullTransitDirectionComboEditor();
	}
	
	protected String getCardFormatLabel() {
		return "LegacyDevice.readerSettings.cardFormat.primary";
	}
	
	protected String getDirectionLabel() {
		return "FD.swipeConversionPrimary";
	}
	
	protected PropertyEditor getCardFormatEditor() {
		return new CardFormatComboEditor();
	}

	@Override
	protected void addEditors() {
		add(getCardFormatEditor(), getCardFormatLabel(), "cardFormatId");
		add(getDirectionComboEditor(), getDirectionLabel(), "swipeConversion");
	}
	
}
