/*
 * Edits DecodingReaderConfigurationText with four child editors. A single
 * PrimaryDecodingComboEditor edits primaryDecoding and is also passed to both the text editor and
 * the serial-port editor, so all three work with the same instance.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.combo.CustomDecodingComboEditor;
import axs.gui.bean.editors.combo.PrimaryDecodingComboEditor;
import axs.gui.bean.editors.spinner.SpinnerEditor;
import axs.wsm.beans.DecodingReaderConfigurationText;

public class DecodingReaderComboEditor extends DefaultCompositeEditor
{
    private static final int MAX_VALUE = 255;
    private static final int MIN_VALUE = 0;

    public DecodingReaderComboEditor()
    {
        setCompositeType(DecodingReaderConfigurationText.class);
    }

    @Override
    protected void addEditors()
    {
        // Kept in a local variable so the same instance can be shared with the text and
        // serial-port editors created below.
        PrimaryDecodingComboEditor primaryComboEditor = new PrimaryDecodingComboEditor();
        add(primaryComboEditor, "ReaderDecoder.primaryDecoding", "primaryDecoding");
        add(new CustomDecodingComboEditor(), "ReaderDecoder.customDecoding", "customDecodingValueInt");

        add(new TextConfigurationEditor(primaryComboEditor), "ReaderDecoder.configuration", "configurationText");
        
        add(new SerialPortEditor(primaryComboEditor), "ReaderDecoder.configurationSerialPort", "serialPortReaderConfigurator");
    }

    /**
     * Spinner editor limited to MIN_VALUE..MAX_VALUE.
     */
    class LocalSpinnerEditor extends SpinnerEditor
    {
        @Override
        public int getMinValue()
        {
            return MIN_VALUE;
        }

        @Override
        public int getMaxValue()
        {
            return MAX_VALUE;
        }
    }

}
