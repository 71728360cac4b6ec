/*
 * Fills the combo with the vehicle typology items that GuiUtils provides, at 160 pixels wide.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

public class VehicleTypologyComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
    	return GuiUtils.getVehicleTypologyItems();
    }

    @Override
    protected int getPreferredWidth() {
        return 160;
    }
}
