/*
 * Reader settings editor for a secondary reader, with the same mono-transit direction combo as the
 * primary variant but with the secondary card-format label key and a
 * SecondaryCardFormatComboEditor for the card format.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.MonoTransitDirectionComboEditor;
import axs.gui.bean.editors.combo.SecondaryCardFormatComboEditor;

public class OnvifSecondaryReaderSettingsEditor extends ReaderSettingsEditor
{
	@Override
	protected String getCardFormatLabel() {
		return "LegacyDevice.readerSettings.cardFormat.secondary";
	}
	
	@Override
	protected PropertyEditor getDirectionComboEditor() {
		return new MonoTransitDirectionComboEditor();
	}
		
	@Override
	protected PropertyEditor getCardFormatEditor() {
		return new SecondaryCardFormatComboEditor();
	}
}
