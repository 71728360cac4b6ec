/*
 * Builds a toggled composite editor for AcTransactionSettings: for each parameter index whose
 * ENABLED flag is set, it adds a double spinner labelled "AcTransactionSettings.Parameter." plus
 * the parameter's name and bound to that name in lowercase.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.spinner.ParameterDoubleSpinnerEditor;
import axs.util.AcTransactionSettings;

public class AcTransactionSettingsEditor extends DefaultCompositeEditor {

    public AcTransactionSettingsEditor() {
        setCompositeType(AcTransactionSettings.class);
        setToggled();
    }

    @Override
    protected void addEditors() {
        for (int i=0;i< AcTransactionSettings.PARAMETERS;i++) {
            if (AcTransactionSettings.ENABLED[i]) {
                String name = AcTransactionSettings.toString(i);
                add(new ParameterDoubleSpinnerEditor(i), "AcTransactionSettings.Parameter." + name, name.toLowerCase());
            }
        }
    }
}
