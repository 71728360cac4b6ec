/*
 * Same enum-to-combo bridge as the expired-policy editor, but for the DismissalPolicy enum and its
 * own resource key prefix.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.xatlas.types.StationConstants;

import java.util.Arrays;

public class VisitDismissalPolicyComboEditor extends IdItemComboEditor {

    @Override
    public Object[] getComboValues() {
        final StationConstants.DismissalPolicy[] policys = StationConstants.DismissalPolicy.values();
        final IdItem[] items = new IdItem[policys.length];
        for (int i = 0; i < policys.length; i++) {
            // One item per constant, labelled by the key prefix plus the constant name.
            items[i] = new IdItem(policys[i].getValue(), ResourceManager.getString("Station.visit.dismissalPolicy." + policys[i].name()));
        }
        // Index 0 is left unsorted, so the enum's first constant remains the first choice.
        Arrays.sort(items, 1, items.length);
        return items;
    }

    @Override
    public Object getValue() {
        // The selected id is narrowed to a byte and mapped back to its DismissalPolicy constant.
        return StationConstants.DismissalPolicy.forValue(((Number) super.getValue()).byteValue());
    }

    @Override
    public void setValue(Object value) {
        // Callers must pass a DismissalPolicy; its numeric value is what gets selected.
        super.setValue(((StationConstants.DismissalPolicy) value).getValue());
    }

    @Override
    protected int getPreferredWidth() {
        return 300;
    }
}
