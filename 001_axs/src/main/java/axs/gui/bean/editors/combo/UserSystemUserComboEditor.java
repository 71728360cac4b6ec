/*
 * Offers four fixed choices with ids 0 to 3, each labelled by a resource key under
 * TransitMultiFlow.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.IdItem;

public class UserSystemUserComboEditor extends IdItemComboEditor {


    /**
     * Built once when the class loads and shared by every instance, so the labels are resolved
     * only once.
     */
    private static final IdItem[] ITEMS = new IdItem[]{
        newIdItem(0, "TransitMultiFlow.withAnagrWithExportTrans"),
        newIdItem(1, "TransitMultiFlow.withAnagrOnly"),
        newIdItem(2, "TransitMultiFlow.withoutAnagr"),
        newIdItem(3, "TransitMultiFlow.withoutAnagrOrAnagExpoTrans"),};

    @Override
    protected Object[] getComboValues() {
        return ITEMS;
    }

    @Override
    protected int getPreferredWidth() {
        return 400;
    }
}
