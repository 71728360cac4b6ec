/*
 * Offers three flow types with ids 0, 2 and 3, labelled from resource keys. The list is built once
 * as a static ImmutableList and copied to a new array on each getComboValues call.
 */
package axs.gui.bean.editors.combo;

import com.google.common.collect.ImmutableList;

public class TransitMultiFlowTypeComboEditor extends IdItemComboEditor {

    private static final ImmutableList ITEMS =
        ImmutableList.of(
            newIdItem(0, "TransitMultiFlow.flowType.hrPortal"),
            newIdItem(2, "TransitMultiFlow.flowType.standard"),
            newIdItem(3, "TransitMultiFlow.flowType.webservices")
        );

    @Override
	protected Object[] getComboValues() {
        return ITEMS.toArray();
    }

    protected int getPreferredWidth() {
        return 400;
    }

}
