/*
 * Bridges the DismissalPolicyExpired enum and an id-based combo by building one item per enum
 * constant and converting between enum and byte value on get and set.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.xatlas.types.StationConstants;

import java.util.Arrays;

public class VisitDismissalExpiredPolicyComboEditor extends IdItemComboEditor {

    @Override
    public Object[] getComboValues() {
        final StationConstants.DismissalPolicyExpired[] expireds = StationConstants.DismissalPolicyExpired.values();
        final IdItem[] items = new IdItem[expireds.length];
        for (int i = 0; i < expireds.length; i++) {
            // The label key is the prefix plus the constant's name, so adding a constant needs a
            // matching resource entry.
            items[i] = new IdItem(expireds[i].getValue(), ResourceManager.getString("Station.visit.expiredDismissalPolicy." + expireds[i].name()));
        }
        // Sorts from index 1 onward by IdItem's natural ordering, so the first enum constant
        // always stays at the top.
        Arrays.sort(items, 1, items.length);
        return items;
    }

    @Override
    public Object getValue() {
        // Narrows the selected number to a byte before the lookup, so the enum values must fit in
        // a byte.
        return StationConstants.DismissalPolicyExpired.forValue(((Number) super.getValue()).byteValue());
    }

    @Override
    public void setValue(Object value) {
        // Expects an enum constant, not a raw id; it is unwrapped to its numeric value before
        // selection.
        super.setValue(((StationConstants.DismissalPolicyExpired) value).getValue());
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }
}
