/*
 * Reuses the X1 secondary reader settings editor, swapping in the SuperTrax Lite secondary card
 * format combo for the card format field.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.SuperTraxLiteSecondaryCardFormatComboEditor;

public class SuperTraxLiteSecondaryReaderSettingsEditor extends X1SecondaryReaderSettingsEditor
{
    @Override
    protected PropertyEditor getCardFormatEditor()
    {
        return new SuperTraxLiteSecondaryCardFormatComboEditor();
    }
}
