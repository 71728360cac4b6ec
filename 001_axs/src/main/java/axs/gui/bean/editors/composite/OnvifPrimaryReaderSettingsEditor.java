/*
 * Reader settings editor for a primary reader, using the primary card-format label key and a
 * MonoTransitDirectionComboEditor for direction.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.MonoTransitDirectionComboEditor;

public class OnvifPrimaryReaderSettingsEditor extends ReaderSettingsEditor
{
    @Override
    protected String getCardFormatLabel() {
        return "LegacyDevice.readerSettings.cardFormat.primary";
    }

    @Override
    protected PropertyEditor getDirectionComboEditor() {
        return new MonoTransitDirectionComboEditor();
    }
}
