/*
 * Builds one double spinner for each enabled TaTransactionSettings parameter, and binds each
 * spinner to its parameter index.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.spinner.ParameterDoubleSpinnerEditor;
import axs.util.TaTransactionSettings;

public class TaTransactionSettingsEditor extends DefaultCompositeEditor
{
    public TaTransactionSettingsEditor()
    {
        setCompositeType(TaTransactionSettings.class);
        setToggled();
    }
    @Override
    protected void addEditors()
    {
        // Indexes run from 0 to PARAMETERS - 1, so ENABLED needs at least PARAMETERS entries. A
        // disabled index gets no editor at all, not even a read-only one.
        for( int i = 0; i < TaTransactionSettings.PARAMETERS; i++ )
        {
            if( !TaTransactionSettings.ENABLED[i] )
                continue;
            final String name = TaTransactionSettings.toString(i);
            add(new ParameterDoubleSpinnerEditor(i),
                    "TaTransactionSettings.Parameter." + name,
                    name.toLowerCase()
                    );
        }
    }
}
