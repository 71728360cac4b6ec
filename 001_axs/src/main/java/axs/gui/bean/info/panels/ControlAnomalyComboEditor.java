/*
 * Supplies a two-entry boolean combo that pairs id 1 with the anomaly control key and id 0 with
 * the not-control key, at a preferred width of 400.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.BooleanComboEditor;
import axs.gui.util.IdItem;

public class ControlAnomalyComboEditor extends BooleanComboEditor{

    private static final IdItem[] ITEMS = new IdItem[]{
            newIdItem(1, "TransitMultiFlow.anomaly.control"),
            newIdItem(0, "TransitMultiFlow.anomaly.not.control")
    };

    @Override
    protected Object[] getComboValues() {
        return ITEMS;
    }

    @Override
    protected int getPreferredWidth() {
        return 400;
    }
}
