/*
 * Spinner for the maximum user count, allowing 0 to 0x20000 (131072), which is shown only when the
 * sibling typology editor holds 0.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.spinner.SpinnerEditor;

/**
 * Spinner valore del massimo utenti in sosta ultimo stato file.
 */
public class ZoneMaxUserSpinner extends SpinnerEditor {

    @Override
    public int getMaxValue() {
        return 0x20000;
    }

    @Override
    public int getMinValue() {
        return 0;
    }

    @Override
    public void build() {
        super.build();
        // Passes the current visibility back through the override, so the typology rule is applied
        // once the component is built.
        setVisible(isVisible());
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            final PropertyEditor pe=getEditor("typology"); 
            // A visible request is kept only if the typology editor's value, which must be a Byte,
            // equals 0; hiding always passes through.
            visible = ((Byte)pe.getValue()) == 0; 
        }
        super.setVisible(visible);
    }
    
    
}
