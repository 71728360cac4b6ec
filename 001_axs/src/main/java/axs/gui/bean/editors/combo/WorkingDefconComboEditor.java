/*
 * Offers three authorization levels labelled from resource keys, with ids 1, 2 and 0 in that
 * order.
 */
package axs.gui.bean.editors.combo;

public class WorkingDefconComboEditor extends IdItemComboEditor {

    @Override
    protected Object[] getComboValues() {
        // Ids are listed high, medium, none rather than in numeric order.
        return new Object[]{newIdItem(1, "Authorization.defcon.high"),
                            newIdItem(2, "Authorization.defcon.medium"),
                            newIdItem(0, "Authorization.defcon.none")};
    }

    @Override
    protected int getPreferredWidth() {
        return 250;
    }
}
