/*
 * Edits CardFormatAdvancedConfiguratorGui through three spinners, for start code, length code and
 * start facility code. Each spinner is a LocalSpinnerEditor that reports 0 and 255 as its bounds.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.spinner.SpinnerEditor;
import axs.wsm.beans.CardFormatAdvancedConfiguratorGui;

public class DecodingReaderEditor extends DefaultCompositeEditor
{
    private static final int MAX_VALUE = 255;
    private static final int MIN_VALUE = 0;

    public DecodingReaderEditor()
    {
        setCompositeType(CardFormatAdvancedConfiguratorGui.class);
    }

    @Override
    protected void addEditors()
    {      
        // Each property gets its own spinner instance, bound to the int-typed ...ValueInt
        // property.
        add(new LocalSpinnerEditor(), "ReaderDecoder.startCode", "startCodeValueInt");   
        add(new LocalSpinnerEditor(), "ReaderDecoder.lengthCode",  "lengthCodeValueInt");
        add(new LocalSpinnerEditor(), "ReaderDecoder.startFacilityCode", "startFacilityCodeValueInt");       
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
