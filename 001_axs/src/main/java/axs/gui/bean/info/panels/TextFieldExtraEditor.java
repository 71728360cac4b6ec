package axs.gui.bean.info.panels;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.bean.editors.varied.CardButtonsParticipantEditor;

/**
 * 
 * Extension editor for editing string properties in a text field
 * Extra behaviour: enable disable print card button
 * 
 * 
 */
public class TextFieldExtraEditor extends TextFieldEditor
{

	@Override
	public void setValue(Object value) {
		super.setValue(value);
		
		// set enabled
		PropertyEditor peCardButtons = getEditor("cardButtons");
		if (peCardButtons != null && peCardButtons instanceof CardButtonsParticipantEditor) {
			((CardButtonsParticipantEditor)peCardButtons).setEnableBtnPrintCard();
		}
	}

	
}
